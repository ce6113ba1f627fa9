/*
 * Edits one piece of text and returns it. The text passed in the "content" extra is pre-filled in
 * the field. Confirm posts the edited text as a sticky SET_CONTENT event and then closes the
 * screen.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改内容界面
 */

public class SetContentActivity extends BaseActivity {
    protected TextView btnRight;
    protected EditText etContent;
    private String content = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.actitvity_content);
        super.onCreate(savedInstanceState);
        // getString falls back to an empty string when the extra is absent, so content is never
        // null here.
        content = getIntent().getExtras().getString("content", "");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("确定");
        btnRight.setOnClickListener(this);

        etContent = findViewById(R.id.content);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Focusing the field and putting the cursor after the last character lets the user
            // keep typing at the end of the text.
            etContent.requestFocus();
            etContent.setSelection(content.length());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // Empty text closes the screen without posting, so the receiver keeps its previous
                // value. The event is sticky, so a subscriber that registers after this screen
                // closes still receives it.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    EventEntity eventEntity = new EventEntity(EventEntity.SET_CONTENT, etContent.getText().toString());
                    EventBus.getDefault().postSticky(eventEntity);
                }
                finish();
                break;
        }
    }
}
