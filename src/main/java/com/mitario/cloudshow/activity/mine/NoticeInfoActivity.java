/*
 * Shows the notice-particulars layout and nothing else; initView is empty, so the screen binds no
 * data or listeners.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;

public class NoticeInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_notice_particulars);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
    }
}
