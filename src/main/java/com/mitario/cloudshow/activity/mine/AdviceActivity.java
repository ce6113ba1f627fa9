/*
 * Sends feedback: the send click reads the text field and, if it is not empty, posts it through
 * MyFactory.getFanKui, then shows a success toast and closes. Empty input only shows a toast and
 * sends nothing.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.fractory.MyFactory;

/**
 * 建议反馈
 */

public class AdviceActivity extends BaseActivity {

    protected EditText etContent;
    protected Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class's onCreate runs with these
        // views in place.
        super.setContentView(R.layout.actitvity_acvice);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        etContent = findViewById(R.id.et_content);
        btnLogin = findViewById(R.id.btn_login);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                String content = etContent.getText().toString();
                // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces is
                // still sent.
                if (!TextUtils.isEmpty(content)) {
                    MyFactory.getFanKui(this, content, new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            XToastUtil.showToast(AdviceActivity.this, "反馈成功");
                            finish();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                } else {
                    XToastUtil.showToast(this, "内容不能为空");
                }
                break;
        }
    }
}
