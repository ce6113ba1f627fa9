/*
 * Recharges a deposit: the user types an amount and picks one of two radio options, and the
 * recharge button hands the amount and a pay type to PayUtils. The radio listener keeps the type
 * string in step with the checked button, and onClick reads it at click time. Results come back as
 * PayEntity events on the main thread through EventBus; the activity registers in onCreate,
 * unregisters in onDestroy, and closes itself only when the status text equals PAY_SUCCESS.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.pay.PayEntity;
import com.elvatra.pay.PayUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * acticity充值交保证金
 */

public class AddBondActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    protected EditText etJiner;
    protected RadioGroup radioGroup;
    protected RadioButton rbWeixin;
    protected RadioButton rbZhidubao;
    /**
     * PayUtils is built with this activity during field initialization, before onCreate runs.
     */
    PayUtils payUtils = new PayUtils(this);
    /**
     * Defaults to "2", the rb_zhidubao branch, so a click with no radio change pays with
     * ALI_PAY_CZ.
     */
    private String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_recharge);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        etJiner = (EditText) findViewById(R.id.et_jiner);
        rbZhidubao = (RadioButton) findViewById(R.id.rb_zhidubao);
        rbWeixin = (RadioButton) findViewById(R.id.rb_weixin);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than these two buttons leave type unchanged.
        switch (checkedId) {
            case R.id.rb_zhidubao:
                type = "2";
                break;
            case R.id.rb_weixin:
                type = "1";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cz:
                // Only emptiness is checked here; the amount text is handed to PayUtils as typed.
                if (TextUtils.isEmpty(etJiner.getText().toString())) {
                    XToastUtil.showToast(this, "请输入充值金额");
                    return;
                }
                if (TextUtils.equals(type, "2")) {
                    payUtils.pay(etJiner.getText().toString(), PayEntity.PayType.ALI_PAY_CZ);
                } else {
                    // The WeChat path pays only when the client is installed and supports the API;
                    // otherwise a toast is shown and no payment starts.
                    if (isWXAppInstalledAndSupported()) {
                        payUtils.pay(etJiner.getText().toString(), PayEntity.PayType.Wx_PAY_CZ);
                    } else {
                        XToastUtil.showToast(this, "没有安装微信客户端");
                    }

                }
                break;
        }
    }

    /**
     * 判断微信客户端是否存在
     */
    private boolean isWXAppInstalledAndSupported() {
        // A new IWXAPI is created for every check and registered before both queries run.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("_id");
        boolean isInstalled = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        LogUtil.e("判断微信客户端  " + isInstalled);
        return isInstalled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(PayEntity payEntity) {
        if (!TextUtils.isEmpty("" + payEntity) && !TextUtils.isEmpty("" + payEntity.getStatus())) {
            LogUtil.e("支付宝返回支付成功  " + payEntity.getStatus());
            // The status is compared as text, so any status other than PAY_SUCCESS is only logged
            // and the screen stays open.
            if (TextUtils.equals("" + payEntity.getStatus(), "PAY_SUCCESS")) {
                LogUtil.e("支付宝支付判断成功成功  ");
                XToastUtil.showToast(this, "充值成功");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops payment events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
