/*
 * Runs registration by email. One button asks IndexFactory to send a verification code to the
 * typed address, and Next registers with the address, code and password. Both buttons are handled
 * in onClick, which shows a toast instead of calling the server when a field is empty. After a
 * successful register, it opens ImproveInfoActivity with the new account's id, token and address,
 * then finishes the host activity.
 */
package com.mitario.cloudshow.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.user.ImproveInfoActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.UserEmtity;
import com.mitario.cloudshow.fractory.IndexFactory;
import com.mitario.cloudshow.utils.CountdownUtil;

import org.xutils.common.util.LogUtil;

public class EmailRegistrerFragment extends Fragment implements View.OnClickListener {

    protected EditText etUsername;
    protected EditText etCode;
    protected TextView btCode;
    protected EditText etPassword;
    protected Button btnNext;
    /**
     * email is a field because the register callback reads it after onClick returns. It holds the
     * email from the latest Next click.
     */
    String email;
    private View view;
    protected View rootView;

    public EmailRegistrerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container with attachToRoot false, so the container's
        // layout params apply and the fragment manager attaches the view.
        rootView = inflater.inflate(R.layout.fragment_register_eml, container, false);

        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        etUsername = rootView.findViewById(R.id.et_username_eml);
        etCode = rootView.findViewById(R.id.et_code_eml);
        btCode = rootView.findViewById(R.id.bt_code_eml);
        etPassword = rootView.findViewById(R.id.et_password_eml);
        btnNext = rootView.findViewById(R.id.btn_next_eml);
        btnNext.setOnClickListener(this);
        btCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code_eml:
                //获取验证码
                String userName = etUsername.getText().toString();
                LogUtil.e("点击获取验证码");
                // Only an empty field is refused here. The address format is not checked.
                if (!TextUtils.isEmpty(userName)) {
                    // A fresh CountdownUtil is made on each click and given the code button and
                    // the fa_s text. What it does with them is up to sendSmsCodeEml.
                    IndexFactory.sendSmsCodeEml(getActivity(), userName, new CountdownUtil(btCode, getString(R.string.fa_s)));
                } else {
                    XToastUtil.showToast(getActivity(), "邮箱不能为空");
                }
                break;
            case R.id.btn_next_eml:
                // email is assigned before the checks, so it changes even when a check below then
                // fails.
                email = etUsername.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // The checks run in the order email, code, password. The first empty field shows
                // its toast and returns, so each click gives at most one message.
                if (TextUtils.isEmpty(email)) {
                    XToastUtil.showToast(getActivity(), "邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    XToastUtil.showToast(getActivity(), "验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    XToastUtil.showToast(getActivity(), "密码不能为空");
                    return;
                }
                // This is the same getRegister call the mobile form uses, with the address passed
                // where that form passes the phone number.
                IndexFactory.getRegister(getActivity(), email, code, password, new Callback<UserEmtity>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(UserEmtity result) {


                        Intent intent = new Intent(getActivity(), ImproveInfoActivity.class);
                        // The extras are strings. key_id is concatenated into one, and email is passed
                        // as "dh".
                        intent.putExtra("id", result.getKey_id() + "");
                        intent.putExtra("token", result.getToken());
                        intent.putExtra("dh",email+"");
                        startActivity(intent);
                        // Finishing the host activity takes the registration screen off the back
                        // stack, so going back from ImproveInfoActivity does not return here.
                        getActivity().finish();


                    }
                });
                break;
        }
    }
}
