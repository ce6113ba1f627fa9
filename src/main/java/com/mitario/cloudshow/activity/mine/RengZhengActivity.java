/*
 * Submits a verification made of an image picked in a MultipleChoiceView and a typed URL. Tapping
 * the toolbar's right button checks the URL field is not empty, then submit shows a loading dialog
 * and asks the choice view for the uploaded image path. The path is sent with setRengZheng type
 * "1", and only after that succeeds is the URL text sent as type "2". When both succeed the screen
 * shows a toast and closes, and any failure ends with the dialog dismissed and the screen left
 * open.
 */
package com.mitario.cloudshow.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.widget.MultipleChoiceView;
import com.elvatra.widget.OnParameterGetCompleted;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.fractory.MyFactory;

import org.xutils.common.util.LogUtil;

/**
 * 认证
 */
public class RengZhengActivity extends BaseActivity {

    protected TextView btnRight;
    private MultipleChoiceView mMultipleChoiceView;
    private Dialog dialog;
    protected EditText user_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_reng_zheng);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        mMultipleChoiceView = findViewById(R.id.mMultipleChoiceView);
        // Turns the toolbar's right button into a white "确定" confirm button that routes its clicks
        // to onClick below.
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("确定");
        btnRight.setOnClickListener(this);
        user_url = findViewById(R.id.user_url);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_right:
                // Only an empty string is rejected; text made only of spaces passes and is
                // submitted.
                if (TextUtils.isEmpty(user_url.getText().toString())) {
                    XToastUtil.showToast(this, "地址不能为空");
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // Each submit creates a new dialog and overwrites this field, and the nested callbacks
        // dismiss whichever dialog the field holds when they run.
        dialog = CustomDialogUtil.showLoadDialog(this, "正在提交");
        // Any dismissal, including those done by the request callbacks, calls
        // stopGetSubmitParameter on the choice view.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mMultipleChoiceView.stopGetSubmitParameter();
            }
        });
        dialog.show();
        mMultipleChoiceView.getSubmitParameter(new OnParameterGetCompleted() {
            @Override
            public void onParameterGetCompleted(String path) {
                LogUtil.d("图片地址:" + path);
                // The second request starts only inside this request's onSuccess, so the URL is
                // never sent unless the image path was accepted; if this request fails, only
                // onFinished runs and dismisses the dialog.
                MyFactory.setRengZheng(RengZhengActivity.this, "1", path, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        MyFactory.setRengZheng(RengZhengActivity.this, "2", user_url.getText().toString(), new Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                XToastUtil.showToast(RengZhengActivity.this, "上传成功");
                                // The dialog is dismissed before finish so it does not outlive the
                                // activity; onFinished then dismisses it again.
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onFinished() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFinished() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
