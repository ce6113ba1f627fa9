/*
 * Lets the user leave a message tied to the "mid" extra, or look up a contact number and call it.
 * initView turns the right toolbar button into a save button and makes the bd_dh row clickable,
 * with this activity as the listener for both. Tapping bd_dh fetches contact data through
 * MyFactory and opens a call dialog with its mobile number. Saving sends the text of ly with mid
 * through XiuGaiFactory and closes the screen after the request succeeds.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.LianXiEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.fractory.XiuGaiFactory;
import com.mitario.cloudshow.utils.DialogShowUtils;

public class LxKfActivity extends BaseActivity {

    private String mid;
    protected TextView btnRight;
    protected LinearLayout bdDh;
    protected AppBarLayout appBar;
    protected EditText ly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.actitvity_lx_kf);
        super.onCreate(savedInstanceState);
        // mid is read from the launching Intent once and is passed unchanged with every message
        // sent from this screen.
        mid = getIntent().getStringExtra("mid");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("保存");
        // Both clickable views use this activity as their listener, so onClick below tells them
        // apart by view id.
        btnRight.setOnClickListener(this);
        // toolbar is not declared in this class; it is a field of BaseActivity and is assigned
        // here.
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        ly = findViewById(R.id.ly);
        bdDh = findViewById(R.id.bd_dh);
        bdDh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so BaseActivity sees every click before the id checks below.
        super.onClick(v);
        if (v.getId() == R.id.bd_dh) {
            MyFactory.getLianXi(LxKfActivity.this, new Callback<LianXiEntity>() {

                @Override
                public void onSuccess(LianXiEntity result) {
                    // The mobile number goes straight to the dialog, and onFinished is left empty,
                    // so nothing else happens on this path.
                    DialogShowUtils.showCallDialog(LxKfActivity.this, result.getMobile());
                }

                @Override
                public void onFinished() {

                }
            });
        } else if (v.getId() == R.id.btn_right) {
            // An empty message only shows a prompt and sends nothing. TextUtils.isEmpty checks
            // length only, so text made of spaces is still sent.
            if (TextUtils.isEmpty(ly.getText().toString())) {
                XToastUtil.showToast(LxKfActivity.this, "请留言");
            } else {
                XiuGaiFactory.getLy(LxKfActivity.this, mid, ly.getText().toString(), new com.mitario.cloudshow.callback.Callback() {

                    @Override
                    public void onSuccess(Object result) {
                        XToastUtil.showToast(LxKfActivity.this, "保存成功");
                        // finish runs only inside onSuccess. If the request doesn't succeed, the
                        // screen stays open with the typed text.
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });

            }

        }
    }
}
