/*
 * Resets a forgotten password in two steps driven by onClick. The code button asks IndexFactory to
 * send an SMS code to the entered phone number. The next button submits phone, code and new
 * password through IndexFactory.getFindPwd. Both branches read the input fields at click time, so
 * they rely on the views bound in initView. Empty fields only produce a toast and send nothing,
 * and a successful reset shows a toast and closes the screen.
 */
package com.mitario.cloudshow.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.UserEmtity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.utils.CountdownUtil;

import org.xutils.common.util.LogUtil;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity {
    protected EditText etUsername;
    protected EditText etCode;
    protected TextView btCode;
    protected EditText etPassword;
    protected Button btnNext;

    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_find_pwd);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        etUsername = findViewById(R.id.et_username);
        etCode = findViewById(R.id.et_code);
        btCode = findViewById(R.id.bt_code);
        etPassword = findViewById(R.id.et_password);
        btnNext = findViewById(R.id.btn_next);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_code:
                final String userName = etUsername.getText().toString();
                LogUtil.e("点击获取验证码");
                if(!TextUtils.isEmpty(userName)){
                    // The CountdownUtil is built around btCode and the fa_s string and handed to
                    // setSendSmsCode together with the request. No request is made while the phone
                    // field is empty.
                    IndexFactory.setSendSmsCode(this, userName, new CountdownUtil(btCode,getString(R.string.fa_s)));
                }else {
                    XToastUtil.showToast(FindPwdActivity.this, "手机号不能为空");
                }
                break;
            case R.id.btn_next:
                final String userName2 = etUsername.getText().toString();
                final String code = etCode.getText().toString();
                final String password = etPassword.getText().toString();
                // Checks run in field order and stop at the first empty one, so a click with
                // several blanks reports only the first missing field: phone, then code, then
                // password.
                if (TextUtils.isEmpty(userName2)) {
                    XToastUtil.showToast(FindPwdActivity.this, "手机号不能为空");
                } else if (TextUtils.isEmpty(code)) {
                    XToastUtil.showToast(FindPwdActivity.this, "验证码不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    XToastUtil.showToast(FindPwdActivity.this, "密码不能为空");
                } else {
                    IndexFactory.getFindPwd(this, userName2, code, password, new Callback<UserEmtity>() {
                        @Override
                        public void onSuccess(UserEmtity result) {
                            XToastUtil.showToast(FindPwdActivity.this, "修改成功");
                            // finish() is reached only from onSuccess, so the screen stays open
                            // with its input until the reset request reports success.
                            finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                break;
        }
    }
}
