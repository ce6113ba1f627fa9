/*
 * Shows one order's details, with the order number and status, its price, times, payment method,
 * service address, content and remarks, plus a separate block of contact details. onCreate reads
 * the "id" and "uid" extras, then initView fires two independent requests: one fetches the order
 * by id and the other fetches contact details by uid, and each callback fills only its own text
 * views. Numeric status codes "1"–"8" and payment codes "1"–"3" are mapped to Chinese labels. The
 * activity listens on EventBus between onCreate and onDestroy, and closes itself on a ZHI_FU
 * event, while the pay button opens PayActivity for the same order id.
 */
package com.mitario.cloudshow.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.x;
import com.elvatra.pay.PayUtils;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.PayActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.DingDanInfoEntity;
import com.mitario.cloudshow.entity.mine.RelationArtistEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fractory.MyFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity {


    protected EditText userName;
    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected TextView orderBh;
    protected TextView orderXdTime;
    protected TextView orderZt;
    protected TextView orderDj;
    protected TextView orderYyTime;
    protected TextView orderZfFs;
    protected TextView orderDz;
    protected TextView orderContent;
    protected TextView orderBz;
    protected TextView orderSj;
    protected TextView orderYx;
    protected TextView orderWx;
    protected TextView orderQq;
    protected TextView orderTxDz;
    private String id;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_order_info);
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the subscriber method
        // below only receives events while this screen exists.
        EventBus.getDefault().register(this);
        // getExtras() must be non-null or this throws; a missing "id" or "uid" key yields null,
        // which is passed unchanged into the requests in initView.
        id = getIntent().getExtras().getString("id");
        uid = getIntent().getExtras().getString("uid");
        initView();
    }

    /**
     * Starts as an empty entity so the field is never null before the request returns; onSuccess
     * replaces it with the loaded order.
     */
    private DingDanInfoEntity dingDanInfoEntity = new DingDanInfoEntity();
    private PayUtils payUtils = new PayUtils(this);

    private void initView() {
        userName = findViewById(R.id.user_name);
        btnRight = findViewById(R.id.btn_right);
        // toolbar is not declared in this class, so this assigns an inherited field.
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        orderBh = findViewById(R.id.order_bh);
        orderXdTime = findViewById(R.id.order_xd_time);
        orderZt = findViewById(R.id.order_zt);
        orderDj = findViewById(R.id.order_dj);
        orderYyTime = findViewById(R.id.order_yy_time);
        orderZfFs = findViewById(R.id.order_zf_fs);
        orderDz = findViewById(R.id.order_dz);
        orderContent = findViewById(R.id.order_content);
        orderBz = findViewById(R.id.order_bz);
        orderSj = findViewById(R.id.order_sj);
        orderYx = findViewById(R.id.order_yx);
        orderWx = findViewById(R.id.order_wx);
        orderQq = findViewById(R.id.order_qq);
        orderTxDz = findViewById(R.id.order_tx_dz);
        // The two requests are issued back to back without waiting on each other, so either block
        // of views may fill first; both onFinished callbacks are empty, so no loading state is
        // shown or cleared.
        IndexFactory.getDingDanInfo(this, id, new Callback<DingDanInfoEntity>() {
            @Override
            public void onSuccess(DingDanInfoEntity result) {
                dingDanInfoEntity = result;
                LogUtil.e("订单id = " + result.getKey_id());
                orderBh.setText("订单编号：" + result.getSn_record());
                orderXdTime.setText("下单时间：" + result.getAdd_time());
                // TextUtils.equals tolerates null, so a null or unknown status such as "9" matches
                // no branch and orderZt keeps whatever text the layout gave it.
                if (TextUtils.equals(result.getStatus(), "1")) {
                    orderZt.setText("待付定金");
                    if (!TextUtils.equals(x.user().getUserInfo().uid + "", result.getUid() + "")) {
                    }
                } else if (TextUtils.equals(result.getStatus(), "2")) {
                    orderZt.setText("待签合同");
                } else if (TextUtils.equals(result.getStatus(), "3")) {
                    orderZt.setText("待退款");
                } else if (TextUtils.equals(result.getStatus(), "4")) {
                    orderZt.setText("关闭交易");
                } else if (TextUtils.equals(result.getStatus(), "5")) {
                    orderZt.setText("待付尾款");
                    if (!TextUtils.equals(x.user().getUserInfo().uid + "", result.getUid() + "")) {
                    }
                } else if (TextUtils.equals(result.getStatus(), "6")) {
                    orderZt.setText("待确认");
                } else if (TextUtils.equals(result.getStatus(), "7")) {
                    orderZt.setText("待评论");
                } else if (TextUtils.equals(result.getStatus(), "8")) {
                    orderZt.setText("交易完成");
                }
                // The price string is shown as-is after the yuan sign, e.g. "200" becomes "￥200".
                orderDj.setText("￥" + result.getPrice());
                // The appointment-time label is filled from the order's update_time value, not
                // add_time, which already feeds the order-time label.
                orderYyTime.setText("预约时间：" + result.getUpdate_time());
                // Stays empty for any code other than "1", "2" or "3", so the label then reads
                // "支付方式：" with nothing after it.
                String zffs = "";
                String meansOfExchange = result.getMeansOfExchange();
                if (TextUtils.equals(meansOfExchange, "1")) {
                    zffs = "余额支付";
                } else if (TextUtils.equals(meansOfExchange, "2")) {
                    zffs = "微信支付";
                } else if (TextUtils.equals(meansOfExchange, "3")) {
                    zffs = "支付宝支付";
                }
                orderZfFs.setText("支付方式：" + zffs);
                // The address label is filled from getZipcode and the remarks label below from
                // getBrokerage, exactly as these getters are named.
                orderDz.setText("服务地址：" + result.getZipcode());
                orderContent.setText("服务内容：" + result.getContent());
                orderBz.setText("备注：" + result.getBrokerage());
            }

            @Override
            public void onFinished() {
            }
        });
        // Contact details come from the "uid" extra passed to this screen, not from the uid inside
        // the loaded order.
        MyFactory.getRelationArtist(this, uid, new Callback<RelationArtistEntity>() {
            @Override
            public void onSuccess(RelationArtistEntity result) {
                orderSj.setText("手机：" + result.getMobile());
                orderYx.setText("邮箱：" + result.getEmail());
                orderWx.setText("微信：" + result.getWx());
                orderQq.setText("QQ：" + result.getQq());
                orderTxDz.setText("通讯地址：" + result.getLocation());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs on the main thread whatever thread posted the event; only ZHI_FU is handled and every
     * other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.ZHI_FU:
                finish();
                break;
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Hands the same order id this screen was opened with to PayActivity; this screen
            // stays open until a ZHI_FU event finishes it.
            case R.id.btn_pay:
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further events reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
