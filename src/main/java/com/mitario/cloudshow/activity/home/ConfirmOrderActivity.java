/*
 * Shows the details of one order, identified by the id extra, and sends the user on to payment.
 * initView binds the views and starts two independent requests. MyFactory.getService fills the
 * customer phone and QQ lines, and IndexFactory.getDingDanInfo fills the order fields and replaces
 * dingDanInfoEntity. Clicks on the payment item or the confirm button open PayActivity. A ZHI_FU
 * event on the EventBus closes the screen, and the activity stays registered on the bus from
 * onCreate until onDestroy.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.DingDanInfoEntity;
import com.mitario.cloudshow.entity.mine.ServiceEntity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认
 */
public class ConfirmOrderActivity extends BaseActivity {

    protected ImageView headImage;
    protected TextView name;
    protected TextView startTime;
    protected TextView endTime;
    protected TextView site;
    protected TextView content;
    protected TextView rental;
    protected TextView earnest;
    protected ItemOptionView payment;
    protected AppBarLayout appBar;
    protected TextView btnRight;
    protected TextView beiZhu;

    /**
     * Starts as an empty entity so that a confirm click before the order loads runs the key_id
     * check rather than dereferencing null.
     */
    private DingDanInfoEntity dingDanInfoEntity = new DingDanInfoEntity();
    protected TextView phone;
    protected TextView qq;
    protected TextView indentState;
    protected TextView indentMark;
    protected TextView dealTime;
    protected TextView remark;
    protected Button kindSearchQr;
    /**
     * The order id from the intent; it is used both to load the details and for the deposit
     * payment.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_kind_search);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        phone = findViewById(R.id.phone);
        qq = findViewById(R.id.qq);
        name = findViewById(R.id.name);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        site = findViewById(R.id.site);
        content = findViewById(R.id.content);
        rental = findViewById(R.id.rental);
        earnest = findViewById(R.id.earnest);
        payment = findViewById(R.id.payment);
        indentState = findViewById(R.id.indent_state);
        indentMark = findViewById(R.id.indent_mark);
        dealTime = findViewById(R.id.deal_time);
        remark = findViewById(R.id.remark);
        kindSearchQr = findViewById(R.id.kind_search_qr);

        headImage = findViewById(R.id.head_image);
        beiZhu = findViewById(R.id.bei_zhu);

        // The two requests may finish in either order; they write to separate views, so neither
        // overwrites the other.
        MyFactory.getService(this,new Callback<ServiceEntity>() {
            @Override
            public void onSuccess(ServiceEntity result) {
                phone.setText("客户电话："+result.getMobile());
                qq.setText("客户QQ："+result.getQq());
            }

            @Override
            public void onFinished() {

            }
        });
        IndexFactory.getDingDanInfo(this, id, new Callback<DingDanInfoEntity>() {
            @Override
            public void onSuccess(DingDanInfoEntity result) {
                // Kept in the field so the confirm click can later read key_id from the loaded
                // order.
                dingDanInfoEntity = result;
                ImageLoadUtils.imageLoad(ConfirmOrderActivity.this, headImage, dingDanInfoEntity.getHead_portrait());
                name.setText(dingDanInfoEntity.getNickname());
                startTime.setText("开始时间："+dingDanInfoEntity.getStart_time());
                endTime.setText("结束时间："+dingDanInfoEntity.getEnd_time());
                site.setText("地址："+dingDanInfoEntity.getCity_id());
                content.setText("演出内容："+dingDanInfoEntity.getContent());
                // The total comes from getPayment and the deposit from getPrice; both are shown
                // after a yuan sign.
                rental.setText("订单总额 ￥" + dingDanInfoEntity.getPayment());
                earnest.setText("预付定金 ￥" + dingDanInfoEntity.getPrice());
                // The status line is fixed to the deposit-pending text and does not depend on the
                // returned data.
                indentState.setText("订单状态：待付定金");
                indentMark.setText("订单号："+dingDanInfoEntity.getSn_record());
                dealTime.setText("交易时间："+dingDanInfoEntity.getAdd_time());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.payment://支付定金
                // The deposit payment passes type 3 and the id extra this screen was opened with.
                startActivity(new Intent(this, PayActivity.class).putExtra("type", 3).putExtra("id", id));
                break;
            case R.id.kind_search_qr://确认订单
                // Confirming goes ahead only after the loaded order has a non-empty key_id. It
                // sends that key_id, not the id extra, and no type extra.
                if (!TextUtils.isEmpty(dingDanInfoEntity.getKey_id())) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("id",dingDanInfoEntity.getKey_id()+"");
                    startActivity(intent);
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity event) {
        switch (event.getType()) {
            case EventEntity.ZHI_FU:
                // Once a payment event is posted, this confirmation screen closes and leaves the
                // back stack.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer delivers to this activity.
        EventBus.getDefault().unregister(this);
    }

}
