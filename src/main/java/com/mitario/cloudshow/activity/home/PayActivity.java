/*
 * Lets the user pay for the order given by the id extra using account balance, Alipay or WeChat,
 * then runs one shared success step. The radio group keeps payTyep in sync with the chosen method.
 * The pay button dispatches on payTyep, calling the order service directly for balance or handing
 * off to PayUtils for the two third-party methods. Third-party results come back as PayEntity
 * events over EventBus, which the activity joins in onCreate and leaves in onDestroy. Both the
 * balance callback and a PAY_SUCCESS event end in chengGong.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.pay.PayEntity;
import com.elvatra.pay.PayUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.fractory.OrderFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {

    protected Button kindSearchQr;
    protected RadioGroup radioGroup;
    protected RadioButton rbZhidubao, rbWeixin, yue;
    protected Button kindSearchZf;
    private String id;
    /**
     * Overwritten in onCreate by the intent extra, so it is null when the caller passes no "start"
     * value.
     */
    private String start = "0";//判断是不是跳转进入别人
    private String uid;
    protected TextView btnRight;
    protected AppBarLayout appBar;

    /**
     * Defaults to "2", so paying without touching the radio group takes the ALI_PAY path.
     */
    private String payTyep = "2";//  1是余额  2是支付宝   3 是微信
    /**
     * Built with this activity at construction time and used for both third-party payment types.
     */
    private PayUtils payUtils = new PayUtils(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_pay);
        super.onCreate(savedInstanceState);
        // Registers before any payment can start so the PayEntity result event is not missed; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        start = getIntent().getStringExtra("start");
        initView();
    }

    private void initView() {


        btnRight = (TextView) findViewById(R.id.btn_right);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBar = (AppBarLayout) findViewById(R.id.appBar);
        rbZhidubao = (RadioButton) findViewById(R.id.rb_zhidubao);
        rbWeixin = (RadioButton) findViewById(R.id.rb_weixin);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        kindSearchQr = (Button) findViewById(R.id.kind_search_qr);
        yue = (RadioButton) findViewById(R.id.yue);
        kindSearchZf = (Button) findViewById(R.id.kind_search_zf);
        // Maps each radio id to a payment code; a checked id not listed here leaves payTyep
        // unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zhidubao:
                        payTyep = "2";
                        break;
                    case R.id.rb_weixin:
                        payTyep = "3";
                        break;
                    case R.id.yue:
                        payTyep = "1";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.kind_search_zf:
                if (TextUtils.equals(payTyep, "1")) {
                    // Balance payment is settled entirely by the order service with type "1", so
                    // no EventBus result is involved.
                    OrderFactory.getZhiFu(this, id, "1", new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            XToastUtil.showToast(PayActivity.this, "支付成功");
                            chengGong();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else if (TextUtils.equals(payTyep, "2")) {
                    payUtils.pay(id, PayEntity.PayType.ALI_PAY);
                } else if (TextUtils.equals(payTyep, "3")) {
                    // WeChat payment starts only when the client is installed and supports the
                    // API; otherwise the user gets a toast and nothing is paid.
                    if (isWXAppInstalledAndSupported()) {
                        payUtils.pay(id, PayEntity.PayType.Wx_PAY);
                    } else {
                        XToastUtil.showToast(PayActivity.this, "没有安装微信客户端");
                    }
                }
                break;
        }
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWXAppInstalledAndSupported() {
        // Creates the API with no app id and then registers one. The result is true only when both
        // the install check and the API support check pass.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        //将应用的appid注册到微信
        msgApi.registerApp("_id");
        boolean isWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();

        LogUtil.e("判断微信客户端  " + isWXAppInstalledAndSupported);
        return isWXAppInstalledAndSupported;
    }

    //支付宝支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(PayEntity payEntity) {
        if (!TextUtils.isEmpty(payEntity + "")) {
            if (!TextUtils.isEmpty(payEntity.getStatus()+"")) {
                LogUtil.e("支付宝返回支付成功  " + payEntity.getStatus());
                // The status is compared by its string form, so a status whose text is
                // "PAY_SUCCESS" triggers chengGong. Any other status is only logged by the line
                // above.
                if(TextUtils.equals(payEntity.getStatus()+"","PAY_SUCCESS")){
                    LogUtil.e("支付宝支付判断成功成功  ");
                    chengGong();
                }
            }
        }
    }
    private void chengGong(){
        // Only start equal to "1" opens the contact screen for uid; null, empty or any other value
        // skips it.
        if (!TextUtils.isEmpty(start)) {
            if (TextUtils.equals(start, "1")) {
                Intent intent = new Intent(PayActivity.this, RelationArtistActivity.class);
                intent.putExtra("mid", uid);
                startActivity(intent);
            }
        }
        // Broadcasts a ZHI_FU event so other subscribers learn the payment finished, then closes
        // this screen.
        EventEntity event = new EventEntity(EventEntity.ZHI_FU, "支付成功");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the subscription lasts until the activity is torn down.
        EventBus.getDefault().unregister(this);
    }

}
