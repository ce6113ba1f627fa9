/*
 * Handles a withdrawal request: the balance passed in as the money extra is shown, three fields
 * are required, and a balance under 100 opens a notice dialog instead of sending. Otherwise name,
 * account and amount go to MyFactory.getApply with a fixed "2" argument, and the screen closes
 * after a success toast.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.DialogShowUtils;

import org.xutils.common.util.LogUtil;

/**
 * 提现申请
 */

public class ApplyActivity extends BaseActivity {
    protected EditText etName;
    protected EditText etAccount;
    protected EditText etJine;
    protected Button btnSure;
    protected AppBarLayout appBar;
    private String money_text;
    protected TextView money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_apply);
        super.onCreate(savedInstanceState);
        // The balance arrives as a string; it is shown verbatim and parsed as a float only when
        // the button is pressed.
        money_text = getIntent().getStringExtra("money");
        LogUtil.e("余额 = " + money_text);
        initView();
    }

    private void initView() {
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
        etJine = findViewById(R.id.et_jine);
        btnSure = findViewById(R.id.btn_sure);
        // Routes the button's clicks to this activity's onClick.
        btnSure.setOnClickListener(this);
        appBar = findViewById(R.id.appBar);
        money = findViewById(R.id.my_money);
        money.setText(money_text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sure:
                // The checks run in field order and stop at the first empty field, so each click
                // shows at most one toast.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    XToastUtil.showToast(this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    XToastUtil.showToast(this, "账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etJine.getText().toString())) {
                    XToastUtil.showToast(this, "金额不能为空");
                    return;
                }
                // The limit tests the passed balance, not the typed amount: a balance of 99.5
                // blocks the request even for an amount of 10, while a balance of 100 lets it
                // through.
                if (Float.parseFloat(money_text) < 100) {
                    DialogShowUtils.showTiXianDialog(this, getString(R.string.tixian_info), new DialogShowUtils.OnResult() {
                        @Override
                        public void onSure(String tag) {

                        }
                    });
                    return;
                }
                // The amount is sent as typed text; no numeric check on it happens here.
                MyFactory.getApply(this, etName.getText().toString(), etAccount.getText().toString(), etJine.getText().toString(),
                        "2", new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                XToastUtil.showToast(ApplyActivity.this, "提现成功");
                                finish();
                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                break;
        }
    }
}
