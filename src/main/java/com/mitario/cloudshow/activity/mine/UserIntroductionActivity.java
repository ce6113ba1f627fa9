/*
 * Shows the introduction text passed in the "content" extra, read-only, in the jj view; nothing is
 * edited or sent back.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;

/*
*个人介绍
 */
public class UserIntroductionActivity extends BaseActivity {

    protected TextView btnRight;
    protected AppBarLayout appBar;
    private String content;
    protected TextView jj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_introduction);
        super.onCreate(savedInstanceState);
        // getExtras() is null when the Intent carries no extras, so callers must always supply the
        // content extra.
        content = getIntent().getExtras().getString("content");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        jj = findViewById(R.id.jj);

        jj.setText(content);
    }

}
