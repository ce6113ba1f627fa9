/*
 * Shows a screen whose one text view is filled with the content string of a BanBenEntity loaded
 * through MyFactory.getBanBen; only onSuccess touches the view, and onFinished does nothing.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.BanBenEntity;
import com.mitario.cloudshow.fractory.MyFactory;

/**
 * 关于云展
 */
public class AboutActivity extends BaseActivity {
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.actitvity_about);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        content = findViewById(R.id.content);
        // The view is looked up before the request starts so the callback can write to it; if the
        // load fails the text stays as the layout declares it.
        MyFactory.getBanBen(this, new Callback<BanBenEntity>() {
            @Override
            public void onSuccess(BanBenEntity result) {
                content.setText(result.getContent());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
