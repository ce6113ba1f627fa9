/*
 * Lets the user edit a nickname and hands the result back through EventBus rather than as an
 * activity result. The current name arrives in the "name" extra and is pre-filled with the cursor
 * at its end; confirming posts a SET_NAME event carrying the text and closes the screen.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.utils.photo.CramUtils;

import org.greenrobot.eventbus.EventBus;

public class SetUserNameActivity extends BaseActivity {

    protected TextView btnRight;
    protected EditText userName;
    private CramUtils cramUtils;
    private String name = null;
    private SimpleDraweeView img_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_set_user_name);
        super.onCreate(savedInstanceState);
        // getExtras() returns null when the starting Intent carries no extras, so callers must put
        // at least one extra; a missing "name" key only falls back to the empty string.
        name = getIntent().getExtras().getString("name", "");
        cramUtils = new CramUtils(this);
        initView();
    }

    private void initView() {
        setTitle("昵称");
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("确定");
        btnRight.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        userName = findViewById(R.id.user_name);
        if (!TextUtils.isEmpty(name)) {
            userName.setText(name);
            userName.requestFocus();
            userName.setSelection(name.length());// 将光标移至文字末尾
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // TextUtils.isEmpty checks length only, so a name made only of spaces is accepted;
                // an empty field shows a toast and keeps the screen open.
                if (!TextUtils.isEmpty(userName.getText().toString())) {
                    EventEntity eventEntity = new EventEntity(EventEntity.SET_NAME, userName.getText().toString());
                    // The event is posted before finish, so subscribers registered at that moment
                    // get the new name even though this activity is closing.
                    EventBus.getDefault().post(eventEntity);
                    this.finish();
                } else {
                    XToastUtil.showToast(SetUserNameActivity.this, "请输入昵称");
                }
                break;
        }
    }


}
