/*
 * Form for publishing a notice. Every input ends up in the shared publishNoitceEntity, which
 * submit sends through PublishFactory.publishNotice. The age slider, sex radio group, price and
 * count fields are read here in code. City, type, text content and both times come back from other
 * screens as EventBus events, so the activity registers in onCreate and unregisters in onDestroy.
 * submit first waits for MultipleChoiceView to return the picture path, and only then fills the
 * remaining fields and posts the request.
 */
package com.mitario.cloudshow.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.widget.MultipleChoiceView;
import com.elvatra.widget.OnParameterGetCompleted;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.DataTimeEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.entity.url.PublishNoitceEntity;
import com.mitario.cloudshow.fractory.PublishFactory;
import com.mitario.cloudshow.utils.DataTimeUtil;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;
import com.mitario.cloudshow.view.cunstom.SeekBarPressure;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class DtReleaseNoticeActivity extends BaseActivity implements View.OnLayoutChangeListener {
    protected AppBarLayout appBar;
    protected TextView btnRight;
    protected TextView textView4;
    protected ItemOptionView tgContent;
    protected EditText number;
    protected EditText money;

    protected RadioGroup userSex;

    protected TextView noticeStartTime;
    protected TextView noticeEndTime;
    protected ItemOptionView noticeChengShi;
    protected ItemOptionView type;
    protected RadioButton rbNan;
    protected RadioButton rbN;
    protected RadioButton rbTeam;
    protected SeekBarPressure seekBarPressure;

    /**
     * Sex code sent with the notice: "1", "2" or "3" for rb_nan, rb_n and rb_team. It starts at
     * "1" and only the radio group listener changes it.
     */
    private String sex_text = "1";
    private Dialog dialog;
    /**
     * Request body built up across listeners and event handlers. It lives as long as the activity,
     * so a second submit resends every field set before.
     */
    private PublishNoitceEntity publishNoitceEntity = new PublishNoitceEntity();
    /**
     * Current age bounds; 0 and 100 match the "0-100" range written to the entity in initView.
     */
    private int ksnl = 0;
    private int jsnl = 100;
    private Calendar kaishi = Calendar.getInstance();
    /**
     * Handed to the date picker when start_layout is clicked and replaced by the picked value when
     * the TG_START_TIME event returns, so the next click passes the last choice back to the
     * picker.
     */
    private DataTimeEntity startTimeEntity = new DataTimeEntity();

    private Calendar jieShu = Calendar.getInstance();
    private DataTimeEntity endTimeEntity = new DataTimeEntity();
    protected EditText sex;
    private MultipleChoiceView mMultipleChoiceView;
    private String notice_start_time;

    private String notice_end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.actitvity_dt_release_notice);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        // Picture chooser whose getSubmitParameter supplies the path used by submit.
        mMultipleChoiceView = findViewById(R.id.mMultipleChoiceView_fbtg);
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextSize(17f);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setText("发布");
        btnRight.setOnClickListener(this);
        // Default range, sent as is if the slider never moves.
        publishNoitceEntity.setAge_range("0-100");
        toolbar = findViewById(R.id.toolbar);

        number = findViewById(R.id.number);
        money = findViewById(R.id.money);
        userSex = findViewById(R.id.user_sex);
        noticeStartTime = findViewById(R.id.notice_start_time);
        noticeEndTime = findViewById(R.id.notice_end_time);
        noticeChengShi = findViewById(R.id.notice_cheng_shi);
        type = findViewById(R.id.type);
        rbNan = findViewById(R.id.rb_nan);
        rbN = findViewById(R.id.rb_n);
        rbTeam = findViewById(R.id.rb_team);
        appBar = findViewById(R.id.appBar);
        textView4 = findViewById(R.id.textView4);
        tgContent = findViewById(R.id.tg_content);
        seekBarPressure = findViewById(R.id.seek_bar_pressure);

        noticeStartTime.setText(DatePickerUtils.getSj());
        // The label and the request both start out at the current value of DatePickerUtils.getSj,
        // so a start time is sent even if the picker is never opened.
        publishNoitceEntity.setStart_time(DatePickerUtils.getSj());

        userSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nan:
                        sex_text = "1";
                        break;
                    case R.id.rb_n:
                        sex_text = "2";
                        break;
                    case R.id.rb_team:
                        sex_text = "3";
                        break;
                }
            }
        });

        seekBarPressure.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
                // Progress values are cut to whole ages. For example, 18.7 and 35.2 become 18 and
                // 35, the range is stored as "18-35", and the thumbs are set back to those whole
                // values.
                int ksNl = (int) progressLow;
                int jsNl = (int) progressHigh;
                ksnl = ksNl;
                jsnl = jsNl;
                seekBarPressure.setProgressLow(ksnl);
                seekBarPressure.setProgressHigh(jsnl);
                publishNoitceEntity.setAge_range(ksNl + "-" + jsNl);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {
            }
        });
    }

    private void submit() {
        dialog = CustomDialogUtil.showLoadDialog(this, "正在提交");

        // Closing the dialog, whether the user does it or the code below, calls
        // stopGetSubmitParameter, so a picture fetch still running is stopped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mMultipleChoiceView.stopGetSubmitParameter();
            }
        });
        dialog.show();

        mMultipleChoiceView.getSubmitParameter(new OnParameterGetCompleted() {
            @Override
            public void onParameterGetCompleted(final String path) {
                LogUtil.d("图片地址:" + path);

                // An empty path means no picture was returned; the dialog closes and nothing is
                // posted.
                if (TextUtils.isEmpty(path)) {
                    dialog.dismiss();
                    XToastUtil.showToast(DtReleaseNoticeActivity.this, "图片不能为空");
                } else {
                    LogUtil.e("点击了发布");
                    // Price and count are read as typed at submit time, with no checks, so empty
                    // fields are sent as empty strings.
                    publishNoitceEntity.setPrice(money.getText().toString());
                    publishNoitceEntity.setJoin_num(number.getText().toString());
                    publishNoitceEntity.setSet_sex(sex_text);
                    // A comma is appended after the returned path, so a single path "a.jpg" is
                    // sent as "a.jpg,".
                    publishNoitceEntity.setPath(path + ",");
                    LogUtil.e("时间  = " + publishNoitceEntity.getStart_time());
                    LogUtil.e("时间  = " + publishNoitceEntity.getEnd_time());

                    // onSuccess and onFinished both dismiss the dialog, so it closes whatever the
                    // outcome; only onSuccess closes the screen.
                    PublishFactory.publishNotice(DtReleaseNoticeActivity.this, publishNoitceEntity, new Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            dialog.dismiss();
                            XToastUtil.showToast(DtReleaseNoticeActivity.this, "发布成功");
                            finish();
                        }

                        @Override
                        public void onFinished() {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
    }

    /**
     * Receives, on the main thread, the results of the screens opened from onClick. Each event is
     * routed by its type to the matching entity field and label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {

        switch (eventEntity.getType()) {
            case EventEntity.SY_SET_AREA:
                ChengShiEntity areaEntity = (ChengShiEntity) eventEntity.getMsg();
                // Only area events with type 4 are applied, which is the type onClick passes to
                // AreaActivity.
                if (areaEntity.getType() == 4) {
                    publishNoitceEntity.setCity_id(areaEntity.getArea().getArea_id());
                    noticeChengShi.setContent(areaEntity.getArea().getArea_name());
                }
                break;
            // The end time is stored back in endTimeEntity, the object handed to the picker when end_layout
            // is clicked.
            case EventEntity.TG_END_TIME:
                DataTimeEntity end = (DataTimeEntity) eventEntity.getMsg();
                endTimeEntity = end;
                noticeEndTime.setText(DataTimeEntity.getText(end));
                publishNoitceEntity.setEnd_time(DataTimeEntity.getText(end));
                break;

            case EventEntity.TG_START_TIME:
                DataTimeEntity start = (DataTimeEntity) eventEntity.getMsg();
                startTimeEntity = start;
                noticeStartTime.setText(DataTimeEntity.getText(start));
                publishNoitceEntity.setStart_time(DataTimeEntity.getText(start));
                break;

            // SERVER and SY_TYPE are handled alike: the key id is stored as text in acid, and the
            // name is shown on the type row.
            case EventEntity.SERVER:

                ClassNameEntity classNameEntity = (ClassNameEntity) eventEntity.getMsg();
                publishNoitceEntity.setAcid(classNameEntity.getKey_id() + "");
                type.setContent(classNameEntity.getName());
                break;

            case EventEntity.SY_TYPE:

                ClassNameEntity classNameEntity1 = (ClassNameEntity) eventEntity.getMsg();
                publishNoitceEntity.setAcid(classNameEntity1.getKey_id() + "");
                type.setContent(classNameEntity1.getName());
                break;

            case EventEntity.SET_CONTENT:
                String content = (String) eventEntity.getMsg();
                // The entity takes the content even when it is empty, but the row label only
                // changes for non-empty text. Clearing the content therefore leaves the old text
                // on screen while an empty value is sent.
                publishNoitceEntity.setContent(content);
                if (!TextUtils.isEmpty(content)) {
                    tgContent.setContent(content);
                }

                break;
        }
    }

    /**
     * 设置开始日期
     *
     * @param timer
     */
    private void getKDate(long timer) {
        kaishi.setTimeInMillis(timer);
    }

    /**
     * 设置结束日期
     *
     * @param timer
     */
    private void getJDate(long timer) {
        jieShu.setTimeInMillis(timer);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.type:
                startActivity(new Intent(this, SyTypeActivity.class)
                        .putExtra("title", "商演类型"));
                break;
            case R.id.start_layout:
                // Tagging the entity with TG_START_TIME makes the picked value return as that
                // event type, which the EventBus method routes to the start fields. end_layout
                // does the same with TG_END_TIME.
                startTimeEntity.setType(EventEntity.TG_START_TIME);
                DataTimeUtil.getTime(this, startTimeEntity);
                break;
            case R.id.end_layout:
                endTimeEntity.setType(EventEntity.TG_END_TIME);
                DataTimeUtil.getTime(this, endTimeEntity);
                break;
            case R.id.notice_cheng_shi:
                startActivity(new Intent(this, AreaActivity.class)
                        .putExtra("type", 4));
                break;
            case R.id.tg_content:
                startActivity(new Intent(this, SetContentActivity.class)
                        .putExtra("content", publishNoitceEntity.getContent()));
                break;
            case R.id.btn_right:
                submit();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("#############  从新显示");
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

}
