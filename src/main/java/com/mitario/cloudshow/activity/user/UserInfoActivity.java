/*
 * Lets the user edit their profile: it fetches the profile through MyFactory.getUserInfo, fills
 * the views and data binding, and then records each edit into userDataEntity. Edits arrive from
 * the sex radio group, the birthday picker, cropped photos returned through CramUtils, and
 * EventBus events for nickname, city and resume text. Photos are uploaded as soon as they are
 * cropped, and only their returned paths are kept. Tapping the toolbar button sends the collected
 * changes in one request, and the screen closes when that request succeeds.
 */
package com.mitario.cloudshow.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XDateUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.ResumeActivity;
import com.mitario.cloudshow.activity.mine.RengZhengActivity;
import com.mitario.cloudshow.activity.mine.SetUserNameActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.databinding.ActitvityUserInfoBinding;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.UserEntity;
import com.mitario.cloudshow.entity.url.UserDataEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.DialogShowUtils;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.utils.photo.CramUtils;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Profile edit screen. Changes are gathered in userDataEntity and sent only when the right toolbar
 * button is tapped. userEntity holds the loaded profile, which is used to prefill the name and
 * resume screens.
 */
public class UserInfoActivity extends BaseActivity {


    protected ItemOptionView tvRenzheng;
    protected ItemOptionView tvSetbg;
    protected ItemOptionView tvCs;
    protected RadioButton rbTeam;
    protected RadioButton rbN;
    protected RadioButton rbNan;
    protected ItemOptionView tvDate;
    protected ItemOptionView tvName;
    protected RelativeLayout rvHead;
    protected ImageView btRedpack;
    protected TextView infoHead;
    protected AppBarLayout appBar;
    protected ItemOptionView tvPeoson;
    protected TextView btnRight;
    private CramUtils cramUtils;

    /**
     * Holds only the fields the user has changed on this screen. It is passed whole to
     * MyFactory.setUserData when the user saves.
     */
    private UserDataEntity userDataEntity = new UserDataEntity();
    private ActitvityUserInfoBinding binding;
    protected RadioGroup userXb;
    protected ImageView userBj;
    private SimpleDraweeView img_head;
    /**
     * Starts as an empty entity and is replaced when the profile arrives, so clicks made before
     * that read empty values. USER_CONTENT events also update it, so the resume screen always
     * opens with the newest text.
     */
    private UserEntity userEntity=new UserEntity();
    /**
     * The birthday shown in the date picker. It is set from the loaded profile and updated through
     * getDate after each pick.
     */
    private Calendar time = Calendar.getInstance();
    /**
     * Image target for the next crop: "0" means the avatar and "1" means the background. onClick
     * sets it before opening a picker dialog, and upLoadHead reads it.
     */
    private String type="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.actitvity_user_info);
        super.onCreate(savedInstanceState);
        // Lets EventBus deliver the name, area and resume-text events handled below while this
        // screen exists. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Crop handling is delegated to this helper, which onActivityResult and upLoadHead both
        // use through imgPath.
        cramUtils = new CramUtils(this);
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setTextSize(17);
        btnRight.setText("保存");
        btnRight.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.appBar);
        infoHead = findViewById(R.id.info_head);
        btRedpack = findViewById(R.id.bt_redpack);
        rvHead = findViewById(R.id.rv_head);
        tvName = findViewById(R.id.tv_name);
        tvDate = findViewById(R.id.tv_date);
        rbNan = findViewById(R.id.rb_nan_user);
        rbN = findViewById(R.id.rb_n_user);
        rbTeam = findViewById(R.id.rb_team_user);
        tvCs = findViewById(R.id.tv_cs);
        tvSetbg = findViewById(R.id.tv_setbg);
        tvRenzheng = findViewById(R.id.tv_renzheng);
        tvPeoson = findViewById(R.id.tv_peoson);
        img_head = findViewById(R.id.img_head);
        userXb = findViewById(R.id.user_xb);
        // Maps the checked button to sex codes "1", "2" and "3". Calling setChecked in the profile
        // callback also fires this listener, so the loaded sex is copied into userDataEntity even
        // if the user never touches the group.
        userXb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nan_user:
                        userDataEntity.setSex("1");
                        break;
                    case R.id.rb_n_user:
                        userDataEntity.setSex("2");
                        break;
                    case R.id.rb_team_user:
                        userDataEntity.setSex("3");
                        break;
                }
            }
        });
        MyFactory.getUserInfo(this, new Callback<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                userEntity=result;
                binding.setUsrInfo(result);
                binding.tvName.setContent(result.getNickname() + "    ");
                binding.tvCs.setContent(result.getCity_name());
                if (!TextUtils.isEmpty(result.getBirthday())) {
                    // Expects "year-month-day" with three numeric parts. Calendar months start at
                    // zero, so "1990-05-12" becomes year 1990, month 4, day 12.
                    String[] times = result.getBirthday().split("-");
                    int year = Integer.parseInt(times[0]);
                    int month = Integer.parseInt(times[1]) - 1;
                    int day = Integer.parseInt(times[2]);
                    time.set(year, month, day);
                    binding.tvDate.setContent(result.getBirthday() + "    ");
                }
                LogUtil.e("性别" + result.getSex());
                // Any sex value other than "1" or "2", including null, selects the third button.
                if (TextUtils.equals(result.getSex(), "1")) {
                    rbNan.setChecked(true);
                } else if (TextUtils.equals(result.getSex(), "2")) {
                    rbN.setChecked(true);
                } else {
                    rbTeam.setChecked(true);
                }
                // The server returns a relative avatar path, which is appended to a fixed host
                // prefix.
                binding.imgHead.setImageURI("http://www.image-host.example" + result.getHead_portrait());
                ImageLoadUtils.imageLoadBg(UserInfoActivity.this, userBj, result.getBackground());
                // An empty status shows "pending review", "0" shows "not verified" and "1" shows
                // "verified". Any other status leaves the item's text as it was.
                if (TextUtils.isEmpty(result.getStatus())) {
                    tvRenzheng.setContent("待审核");
                } else {
                    if (TextUtils.equals(result.getStatus(), "0")) {
                        tvRenzheng.setContent("未认证");
                    } else if (TextUtils.equals(result.getStatus(), "1")) {
                        tvRenzheng.setContent("已认证");
                    }

                }
            }

            @Override
            public void onFinished() {

            }
        });
        userBj = findViewById(R.id.user_bj);
    }


    /**
     * Stores the picked date so the next picker opens on it.
     */
    private void getDate(long date) {
        time.setTimeInMillis(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads only when the helper reports that this result finished a crop. Other request
        // codes just go to super.
        if(cramUtils.onResultCropImage(requestCode, resultCode, data)){
            upLoadHead();
        }
    }
    /**
     * Shows the cropped file at once in the view chosen by type, then uploads it. The returned
     * server path is not sent until Save is tapped. The type at the time of the upload picks the
     * field that the returned path is stored in.
     */
    private void upLoadHead() {
        if(TextUtils.equals(type,"0")){
            // Decodes the cropped file so it can be shown right away, before the upload finishes.
            Bitmap bm = BitmapFactory.decodeFile(cramUtils.imgPath);
            img_head.setImageBitmap(bm);
            img_head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else if(TextUtils.equals(type,"1")){
            Bitmap bm = BitmapFactory.decodeFile(cramUtils.imgPath);
            userBj.setImageBitmap(bm);
            userBj.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Captured because type can change if the user opens the other picker while the upload is
        // running. The returned path must go to the field that matches the view it was shown in.
        final String upType = type;
        MyFactory.getFile(this, cramUtils.imgPath, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // The upload callback returns the server path of the stored file as a String.
                String path = (String) result;
                // Any type other than "0" stores the path as the background.
                if(TextUtils.equals(upType,"0")){
                    userDataEntity.setHead_portrait(path);
                }else{
                    userDataEntity.setBackground(path);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the main thread because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SET_NAME: {
                String nickname = (String) eventEntity.getMsg();
                binding.tvName.setContent(nickname + "    ");
                userDataEntity.setNickname(nickname);
                break;
            }
            case EventEntity.SY_SET_AREA: {
                ChengShiEntity areaEntity = (ChengShiEntity) eventEntity.getMsg();
                // Only level-3 area selections are accepted, matching the type 3 that tv_cs passes
                // to AreaActivity.
                if (areaEntity.getType() == 3) {
                    binding.tvCs.setContent(areaEntity.getArea().getArea_name());
                    userDataEntity.setCity(areaEntity.getArea().getArea_id());
                }
                break;
            }
            case EventEntity.USER_CONTENT: {
                String msg = (String) eventEntity.getMsg();
                // Stored in both entities: userEntity prefills the next resume screen, and
                // userDataEntity is what gets sent.
                userEntity.setContent(msg);
                userDataEntity.setContent(msg);
                break;
            }
        }
    }
    private void setData() {
        // Sends only the collected changes. On success it shows a "saved" toast and finishes.
        // onFinished does nothing, so a failure leaves the screen open with the edits kept.
        MyFactory.setUserData(this, userDataEntity, new Callback() {
            @Override
            public void onSuccess(Object result) {
                XToastUtil.showToast(UserInfoActivity.this,"修改成功");
                finish();

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // user_bj and tv_setbg both pick a background with the same dialog, while rv_head
            // picks the avatar through a different dialog.
            case R.id.user_bj:
                type="1";
                DialogShowUtils.tupianxuanz(this, cramUtils);
                break;
            case R.id.tv_peoson:
                startActivity(new Intent(this, ResumeActivity.class).putExtra("content", userEntity.getContent()));
                break;
            case R.id.rv_head:
                type="0";
                DialogShowUtils.showAddPicAlert(UserInfoActivity.this, cramUtils);
                break;
            case R.id.tv_name:
                startActivity(new Intent(this, SetUserNameActivity.class).putExtra("name", "" + userEntity.getNickname()));
                break;
            case R.id.tv_date:
                DatePickerUtils.showTimeMax(this, time, new DatePickerUtils.OnResult() {
                    @Override
                    public void onTime(String str) {
                        // The picker returns "yyyy-MM-dd" text. It is parsed into a Date, saved to
                        // time, and reformatted with getDateGs for both the display and the saved
                        // birthday.
                        Date date = XDateUtil.getDateByFormat(str, "yyyy-MM-dd");
                        getDate(date.getTime());
                        String dateGs = DatePickerUtils.getDateGs(date.getTime());
                        tvDate.setContent(dateGs + "    ");
                        userDataEntity.setBirthday(dateGs);
                    }
                }, 0);
                break;
            case R.id.tv_cs:
                startActivity(new Intent(this, AreaActivity.class).putExtra("type", 3));
                break;
            case R.id.tv_setbg:
                type="1";
                DialogShowUtils.tupianxuanz(this, cramUtils);
                break;
            case R.id.tv_renzheng:
                startActivity(new Intent(this,RengZhengActivity.class));
                break;
            case R.id.btn_right:
                // Saving happens only here; the other edits just update userDataEntity.
                setData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
