/*
 * Signs a user in with a phone number and password. The login button validates both fields and
 * hands the shared userInfoEntity to x.user().login with the MOBILE_NO type and a loading dialog.
 * Navigation to MainActivity happens later, in the EventBus subscriber, when a UserInfoEntity
 * event of type EVENT_LOGIN arrives on the main thread. That subscriber can only fire between the
 * register call in onCreate and the unregister in onDestroy. The other two buttons open
 * RegisterActivity or FindPwdActivity.
 */
package com.mitario.cloudshow.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.MainActivity;
import com.mitario.cloudshow.activity.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected EditText etUsername;
    protected EditText etPassword;
    protected Button btnLogin;
    protected TextView btnReg;
    protected TextView btnForgetPassword;

    /**
     * One entity is reused for every attempt, so each click overwrites its mobile and password
     * instead of building a new object.
     */
    private UserInfoEntity userInfoEntity = new UserInfoEntity();

    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_login);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        etUsername = findViewById(R.id.et_username_dl);
        etPassword = findViewById(R.id.et_password_dl);
        btnLogin = findViewById(R.id.btn_login);
        btnReg = findViewById(R.id.btn_reg);
        btnForgetPassword = findViewById(R.id.btn_forgetPassword);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //订阅者
    public void EventBus(UserInfoEntity userInfo) {
        // Events of other types are ignored; this activity does not finish itself here, so it
        // stays in the back stack beneath MainActivity.
        if (userInfo.event_type == UserInfoEntity.Event.EVENT_LOGIN) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login:
                // The fields are copied into the entity before validation, so even a rejected
                // click leaves the last typed values in it.
                userInfoEntity.setMobile(etUsername.getText().toString());
                userInfoEntity.setPassword(etPassword.getText().toString());
                if (TextUtils.isEmpty(etUsername.getText().toString())) {
                    XToastUtil.showToast(LoginActivity.this, "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    XToastUtil.showToast(LoginActivity.this, "密码不能为空");
                    return;
                }
                LogUtil.e("id = " + etUsername.getText().toString());
                // Reached only with both fields non-empty; nothing returned by login is used here,
                // so moving on to MainActivity depends entirely on the EVENT_LOGIN subscriber.
                x.user().login(this, MemberManager.LoginType.MOBILE_NO, userInfoEntity, CustomDialogUtil.showLoadDialog(this, "登录..."));
                break;
            case R.id.btn_reg:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_forgetPassword:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
