/*
 * Shows another user's profile, chosen by the uid Intent extra. initView binds the views, then
 * issues OrderFactory.getUserInfo while the stored user's uid is set to that uid. When the
 * response arrives it fills the views from the returned UserEntity. The response's content text is
 * kept in grjj and passed to UserIntroductionActivity when the tv_peoson row is clicked.
 */
package com.mitario.cloudshow.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.x;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.mine.UserIntroductionActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.mine.UserEntity;
import com.mitario.cloudshow.fractory.OrderFactory;
import com.mitario.cloudshow.utils.ImageLoadUtils;

/**
 * 他人展示主页
 */
public class UserActivity extends BaseActivity {
    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected ImageView userBj;
    protected SimpleDraweeView imgHead;
    protected TextView name;
    protected ItemOptionView sr;
    protected ItemOptionView cs;
    protected ItemOptionView rzZg;
    protected ItemOptionView tvPeoson;
    private String uid;
    /**
     * Starts empty so a click before the response arrives passes an empty string instead of null.
     */
    private String grjj = "";


    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.actitvity_user);
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        initView();

    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        userBj = findViewById(R.id.user_bj);
        imgHead = findViewById(R.id.img_head);
        name = findViewById(R.id.name);
        sr = findViewById(R.id.sr);
        cs = findViewById(R.id.cs);
        rzZg = findViewById(R.id.rz_zg);
        tvPeoson = findViewById(R.id.tv_peoson);

        // Temporarily switch the stored uid to the viewed user for the request, then restore it
        int ownUid = x.user().getUserInfo().uid;
        // ownUid is read on the line above, before uid is overwritten here, so the original value
        // survives for the restore below.
        UserInfoEntity userInfoEntity = x.user().getUserInfo();
        // uid must be a decimal integer string; a null or non-numeric extra makes Integer.parseInt
        // throw before any request is sent.
        userInfoEntity.uid = Integer.parseInt(uid);
        x.user().setUserInfo(userInfoEntity);


        OrderFactory.getUserInfo(this, new Callback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                name.setText(result.getNickname());
                // A fixed run of spaces is appended to each row's content, as with the
                // verification labels below.
                cs.setContent(result.getCity_name() + "    ");
                sr.setContent(result.getBirthday() + "    ");
                // The head portrait field is treated as a path and appended to a fixed host
                // prefix.
                imgHead.setImageURI("http://www.app-host.example" + result.getHead_portrait());
                ImageLoadUtils.imageLoadBg(UserActivity.this, userBj, result.getBackground());
                // TextUtils.equals is null-safe, so only status "1" shows the verified label, and
                // any other value, including null, shows the unverified one.
                if (TextUtils.equals(result.getStatus(), "1")) {
                    rzZg.setContent("认证    ");
                } else {
                    rzZg.setContent("未认证    ");
                }
                grjj = result.getContent();

            }

            @Override
            public void onFinished() {

            }
        });
        // The signed-in uid captured above as ownUid is put back right after the request is issued,
        // not when onSuccess runs. This keeps the stored user pointing at the current account.
        userInfoEntity.uid = ownUid;
        x.user().setUserInfo(userInfoEntity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_peoson:
                startActivity(new Intent(this, UserIntroductionActivity.class).putExtra("content", grjj));
                break;
        }
    }
}
