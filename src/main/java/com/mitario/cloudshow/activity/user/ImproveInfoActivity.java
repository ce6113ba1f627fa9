/*
 * Collects a name, a sex code and a city for an account whose token and id come from the launching
 * Intent, then submits them with MyFactory.setZcUserData. The city arrives asynchronously: tapping
 * the city row opens AreaActivity with type 2, and the EventBus subscriber copies a type-2 area
 * result into the label and into cs. On submit, a UserInfoEntity holding the token and parsed id
 * is stored before the request is made. onDestroy overwrites that entity with an empty one and
 * unregisters from EventBus, matching the registration in onCreate.
 */
package com.mitario.cloudshow.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.fractory.MyFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/*
完善信息
初期使用界面
 */
public class ImproveInfoActivity extends BaseActivity {
    /**
     * Both come from Intent extras and are null if the launcher did not supply them; id must parse
     * as an int when the next button is pressed.
     */
    private String token;
    private String id;

    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected EditText userName;
    protected TextView userShouJi;
    protected RadioButton rbNan;
    protected RadioButton rbN;
    protected RadioButton rbTeam;
    protected RadioGroup userSex;
    protected TextView userChengShi;
    protected Button btnNext;
    protected LinearLayout userChengShiLayout;

    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_wanshan_info);
        super.onCreate(savedInstanceState);
        token = getIntent().getStringExtra("token");
        id = getIntent().getStringExtra("id");
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        userName = findViewById(R.id.user_name);
        userShouJi = findViewById(R.id.user_shou_ji);
        rbNan = findViewById(R.id.rb_nan);
        rbN = findViewById(R.id.rb_n);
        rbTeam = findViewById(R.id.rb_team);
        userSex = findViewById(R.id.user_sex_zc);
        userChengShi = findViewById(R.id.user_cheng_shi);
        btnNext = findViewById(R.id.btn_next);
        userChengShiLayout = findViewById(R.id.user_cheng_shi_layout);
        userChengShiLayout.setOnClickListener(this);
        // The listener maps the three radio ids to the codes 1, 2 and 3; any other id leaves sex
        // unchanged.
        userSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nan_zc:
                        sex = "1";
                        break;
                    case R.id.rb_n_zc:
                        sex = "2";
                        break;
                    case R.id.rb_team_zc:
                        sex = "3";
                        break;
                }
            }
        });
    }

    /**
     * sex starts at "1", so a submission without any radio change still sends a code, while cs
     * stays null until an accepted area event arrives.
     */
    private String sex = "1";
    private String cs = null;

    @Subscribe(threadMode = ThreadMode.MAIN)  //订阅者
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SY_SET_AREA:
                ChengShiEntity areaEntity = (ChengShiEntity) eventEntity.getMsg();
                // Only results whose type is 2, the value this screen passes to AreaActivity, are
                // applied; other types and other event kinds leave the label and cs untouched.
                if (areaEntity.getType() == 2) {
                    userChengShi.setText(areaEntity.getArea().getArea_name());
                    cs = areaEntity.getArea().getArea_name();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtil.e("信息  " + id);
        switch (v.getId()) {
            case R.id.btn_next:
                final String name = userName.getText().toString();
                // The name is the only required field; returning here skips both the user-info
                // update and the request.
                if (TextUtils.isEmpty(name)) {
                    XToastUtil.showToast(ImproveInfoActivity.this, "姓名不能为空");
                    return;
                }
                UserInfoEntity userInfoEntity = new UserInfoEntity();
                userInfoEntity.token = token;
                // Integer.parseInt throws NumberFormatException if id is null or not a decimal
                // integer, so a missing extra fails here before any request.
                userInfoEntity.uid = Integer.parseInt(id);
                x.user().setUserInfo(userInfoEntity, true);
                // With the raw Callback type the result is an Object and is not read; success
                // shows a toast and calls finish, which leads to onDestroy.
                MyFactory.setZcUserData(this, name, sex, cs, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        XToastUtil.showToast(ImproveInfoActivity.this, "完成");
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.user_cheng_shi_layout:
                startActivity(new Intent(this, AreaActivity.class).putExtra("type", 2));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fresh UserInfoEntity replaces the one stored on submission, so the token and uid set
        // by this screen do not outlast it.
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        x.user().setUserInfo(userInfoEntity, true);
        EventBus.getDefault().unregister(this);
    }
}
