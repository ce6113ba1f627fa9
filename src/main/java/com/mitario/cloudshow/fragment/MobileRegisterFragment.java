/*
 * Runs registration by phone number. The code button asks IndexFactory.sendSmsCode to text a
 * verification code, and Next registers with the number, code and password. onClick handles both
 * buttons and stops with a toast on any empty field. A successful register passes the new
 * account's id, token and the number to ImproveInfoActivity and closes the host activity.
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

public class MobileRegisterFragment extends Fragment implements View.OnClickListener {

    protected EditText etUsername;
    protected EditText etCode;
    protected TextView btCode;
    protected EditText etPassword;
    protected Button btnNext;
    /**
     * phone is a field because the register callback reads it after onClick returns. It holds the
     * number from the latest Next click.
     */
    String phone;
    private View view;
    protected View rootView;

    public MobileRegisterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the container but not attached to it, so the container's
        // layout params apply and the fragment manager adds the view.
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        etUsername = rootView.findViewById(R.id.et_username);
        etCode = rootView.findViewById(R.id.et_code);
        btCode = rootView.findViewById(R.id.bt_code);
        etPassword = rootView.findViewById(R.id.et_password);
        btnNext = rootView.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        btCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code:
                    //获取验证码
                String userName = etUsername.getText().toString();
                LogUtil.e("点击获取验证码");
                // Only empty input is rejected. The number's format is left to the server.
                if (!TextUtils.isEmpty(userName)) {
                    // Each click builds a new CountdownUtil around the code button and the fa_s
                    // text, and hands it to sendSmsCode.
                    IndexFactory.sendSmsCode(getActivity(), userName, new CountdownUtil(btCode, getString(R.string.fa_s)));
                } else {
                    XToastUtil.showToast(getActivity(), "手机号不能为空");
                }
                break;
            case R.id.btn_next:
                // phone is stored before validation, so a Next click with an empty code still
                // overwrites it.
                phone = etUsername.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // Validation stops at the first empty field, checking phone, then code, then
                // password, so only one toast shows per click.
                if (TextUtils.isEmpty(phone)) {
                    XToastUtil.showToast(getActivity(), "手机号不能为空");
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
                // IndexFactory.getRegister is shared with the email form. Here the phone number
                // fills the slot the email form uses for the address.
                IndexFactory.getRegister(getActivity(), phone, code, password, new Callback<UserEmtity>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(UserEmtity result) {


                        Intent intent = new Intent(getActivity(), ImproveInfoActivity.class);
                        // key_id is concatenated with "" so it goes into the Intent as a string
                        // extra.
                        intent.putExtra("id", result.getKey_id() + "");
                        // Unlike the email form, the token is also concatenated with "", so a null
                        // token arrives as the string "null".
                        intent.putExtra("token", result.getToken()+"");
                        intent.putExtra("dh",phone+"");
                        startActivity(intent);
                        // Finishing the host activity means back from ImproveInfoActivity does not
                        // return to this form.
                        getActivity().finish();


                    }
                });
                break;
        }
    }
}
