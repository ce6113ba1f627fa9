/*
 * Shows a performer's contact details fetched for the mid extra and lets the user send them a
 * message through the toolbar's save button. initView wires the views, turns the right toolbar
 * button into the save action and requests the contact info. The request's success callback fills
 * the bound fields and reveals the contact section. That visibility doubles as a loaded flag:
 * onClick sends a message only once the section is visible. liuYan rejects empty text before
 * posting it and closes the screen on success.
 */
package com.mitario.cloudshow.activity.home;

import android.databinding.DataBindingUtil;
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
import com.mitario.cloudshow.databinding.ActivityRelationArtistBinding;
import com.mitario.cloudshow.entity.mine.RelationArtistEntity;
import com.mitario.cloudshow.fractory.MyFactory;

import org.xutils.common.util.LogUtil;

public class RelationArtistActivity extends BaseActivity {


    protected TextView btnRight;
    private EditText relation_ly;
    protected AppBarLayout appBar;
    protected TextView relationHome;
    protected TextView relationYx;
    protected TextView relationWx;
    protected TextView relationQq;
    protected TextView relationTxdz;
    protected LinearLayout lianXi;
    private ActivityRelationArtistBinding binding;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the layout before super.onCreate so the base class finds an existing content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_relation_artist);
        super.onCreate(savedInstanceState);
        // The caller's "mid" extra is the target user's id; it is used both to load contact info
        // and to address the message.
        uid =getIntent().getStringExtra("mid");
        initView();
    }

    private void initView() {

        relation_ly = findViewById(R.id.relation_ly);
        btnRight = findViewById(R.id.btn_right);
        // Restyles the shared toolbar button as a white "save" action and routes its taps to
        // onClick.
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("保存");
        btnRight.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        relationHome = findViewById(R.id.relation_home);
        relationYx = findViewById(R.id.relation_yx);
        relationWx = findViewById(R.id.relation_wx);
        relationQq = findViewById(R.id.relation_qq);
        relationTxdz = findViewById(R.id.relation_txdz);
        lianXi = findViewById(R.id.lian_xi);
        /**
         * 联系我  UID
         */
        MyFactory.getRelationArtist(this,uid,new Callback<RelationArtistEntity>(){
            @Override
            public void onSuccess(RelationArtistEntity result) {
                binding.setRelationArtist(result);
                // Each field is written as a labelled string, so the label shows even when the
                // value is empty.
                binding.relationHome.setText("手机："+result.getMobile());
                binding.relationYx.setText("邮箱："+result.getEmail());
                binding.relationWx.setText("微信："+result.getWx());
                binding.relationQq.setText("  qq ："+result.getQq());
                binding.relationTxdz.setText("通讯地址："+result.getLocation());
                LogUtil.e("联系我 获取成功 "+result.getLocation());
                // Revealing this section also enables the save action, since onClick checks its
                // visibility.
                lianXi.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // A tap before contact info has loaded is ignored, because the section is still
                // not visible.
                if(lianXi.getVisibility()==View.VISIBLE){
                    liuYan();
                }
                break;
        }
    }

    private void liuYan() {
        // TextUtils.isEmpty only checks for zero length, so text of only spaces, such as "  ",
        // still passes and is sent.
        if (!TextUtils.isEmpty(relation_ly.getText().toString())) {
            /**
             * 留言内容 UID
             */
            MyFactory.getLiuYan(this, uid, relation_ly.getText().toString(), "", new Callback() {
                @Override
                public void onSuccess(Object result) {
                    XToastUtil.showToast(RelationArtistActivity.this, "留言成功");
                    // The screen closes only after the message is accepted; on failure it stays
                    // open with the text kept.
                    finish();
                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            XToastUtil.showToast(RelationArtistActivity.this, "留言不能为空");
        }
    }

}
