/*
 * Edits a single text passed in through the launching intent and hands the result back over
 * EventBus. The "content" extra fills the field and places the cursor at its end. Confirming with
 * non-empty text posts a sticky USER_CONTENT event carrying the text and closes the screen, while
 * empty text only shows a toast.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class ResumeActivity extends BaseActivity {


    protected TextView btnRight;
    protected EditText userContent;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume);
        super.onCreate(savedInstanceState);
        // The launching intent must carry an extras bundle; a missing "content" string simply
        // leaves the field empty.
        content = getIntent().getExtras().getString("content");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("确定");
        btnRight.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        userContent = findViewById(R.id.user_content);
        if (!TextUtils.isEmpty(content)) {
            userContent.setText(content);
            userContent.requestFocus();
            userContent.setSelection(content.length());
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                if (!TextUtils.isEmpty(userContent.getText().toString())) {
                    EventEntity eventEntity = new EventEntity(EventEntity.USER_CONTENT, userContent.getText().toString());
                    // Posted sticky, so a subscriber that registers after this screen closes still
                    // receives the latest text.
                    EventBus.getDefault().postSticky(eventEntity);
                    finish();
                } else {
                    XToastUtil.showToast(this, "请输入");
                }
                break;
        }
    }
}
