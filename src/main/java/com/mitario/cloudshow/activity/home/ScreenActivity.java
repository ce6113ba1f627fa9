/*
 * Lets the user build a set of list filters and hands them back to the caller. A ScreenEntity is
 * taken from a sticky EventBus event, the "fl" intent extra, or made new, and it is shown on the
 * radio groups, the age seek bar, the date fields and the site label. Each listener writes the
 * user's choices straight into that entity. Choosing a site opens AreaActivity with type 5, and
 * the chosen area comes back through the EventBus subscriber. Confirm posts the entity as a sticky
 * SHAI_XUAN event and closes the screen.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.utils.XDateUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ScreenEntity;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;
import com.mitario.cloudshow.view.MultiScroll;
import com.mitario.cloudshow.view.cunstom.SeekBarPressure;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 筛选界面
 */

public class ScreenActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the filter state that every listener edits and that confirm posts. onCreate replaces
     * this initial instance.
     */
    private ScreenEntity screenEntity = new ScreenEntity();
    protected TextView screenSite;
    private TextView sx_start_time;
    private TextView sx_end_time;
    private String startTime = null;
    /**
     * Keeps the last start date picked, and is passed to the start date dialog each time it opens.
     * jieShu does the same for the end date.
     */
    private Calendar kaishi = Calendar.getInstance();
    private String endTime = null;
    private Calendar jieShu = Calendar.getInstance();
    protected MultiScroll huaDong;
    /**
     * Mirror the seek bar's current range. The entity's age is written only when the bar moves, so
     * these defaults never reach the entity by themselves.
     */
    private int startAge = 0;
    private int endAge = 100;
    private RadioGroup rq;
    protected RadioGroup jg;
    protected RadioGroup hp;
    protected RadioGroup yj;
    protected RadioGroup sf;
    protected RadioGroup xb;
    private SeekBarPressure seekBar_tg2;
    protected TextView btnRight;
    protected AppBarLayout appBar;
    protected TextView screenType;
    protected Button screenConfirm;
    protected RadioButton rqG;
    protected RadioButton rqD;
    protected RadioButton rqBx;
    protected RadioButton jgG;
    protected RadioButton jgD;
    protected RadioButton jgBx;
    protected RadioButton hpG;
    protected RadioButton hpD;
    protected RadioButton hpBx;
    protected RadioButton yjG;
    protected RadioButton yjD;
    protected RadioButton yjBx;
    protected RadioButton sfG;
    protected RadioButton sfD;
    protected RadioButton sfBx;
    protected RadioButton xbG;
    protected RadioButton xbD;
    protected RadioButton xbBx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_screen_xg);
        super.onCreate(savedInstanceState);
        // Registering here lets the area result from AreaActivity reach the EventBus method while
        // this screen is alive.
        EventBus.getDefault().register(this);
        screenEntity = EventBus.getDefault().getStickyEvent(ScreenEntity.class);
        if (screenEntity == null) {
            screenEntity = (ScreenEntity) getIntent().getSerializableExtra("fl");
        }
        if (screenEntity == null) {
            screenEntity = new ScreenEntity();
        }
        LogUtil.e("类型 = " + screenEntity.getType());
        initView();
    }

    private void initView() {
        sx_start_time = findViewById(R.id.sx_start_time);
        sx_end_time = findViewById(R.id.sx_end_time);
        rq = findViewById(R.id.rq);
        toolbar = findViewById(R.id.toolbar);
        jg = findViewById(R.id.jg);
        hp = findViewById(R.id.hp);
        yj = findViewById(R.id.yj);
        sf = findViewById(R.id.sf);
        xb = findViewById(R.id.xb);
        seekBar_tg2 = findViewById(R.id.seekBar_tg2);
        btnRight = findViewById(R.id.btn_right);
        appBar = findViewById(R.id.appBar);
        rqG = findViewById(R.id.rq_g);
        rqD = findViewById(R.id.rq_d);
        rqBx = findViewById(R.id.rq_bx);
        screenType = findViewById(R.id.screen_type);
        jgG = findViewById(R.id.jg_g);
        jgD = findViewById(R.id.jg_d);
        jgBx = findViewById(R.id.jg_bx);
        hpG = findViewById(R.id.hp_g);
        hpD = findViewById(R.id.hp_d);
        hpBx = findViewById(R.id.hp_bx);
        yjG = findViewById(R.id.yj_g);
        yjD = findViewById(R.id.yj_d);
        yjBx = findViewById(R.id.yj_bx);
        sfG = findViewById(R.id.sf_g);
        sfD = findViewById(R.id.sf_d);
        sfBx = findViewById(R.id.sf_bx);
        xbG = findViewById(R.id.xb_g);
        xbD = findViewById(R.id.xb_d);
        xbBx = findViewById(R.id.xb_bx);
        screenConfirm = findViewById(R.id.screen_confirm);

        huaDong = findViewById(R.id.hua_dong);
        // The group listeners are attached before the saved values are restored, so each
        // setChecked call below runs onCheckedChanged and writes the same code back into the
        // entity.
        rq.setOnCheckedChangeListener(this);
        toolbar.setOnClickListener(this);
        jg.setOnCheckedChangeListener(this);
        hp.setOnCheckedChangeListener(this);
        yj.setOnCheckedChangeListener(this);
        sf.setOnCheckedChangeListener(this);
        xb.setOnCheckedChangeListener(this);

        screenSite = findViewById(R.id.screen_site);

        seekBar_tg2.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double
                    progressHigh) {
                // The doubles are cut down to ints, so 17.8 is stored as 17. The age is stored as
                // "low-high", the format that initView parses back.
                startAge = (int) progressLow;
                endAge = (int) progressHigh;
                screenEntity.setAge(startAge + "-" + endAge);
            }

            @Override
            public void onProgressAfter() {

            }
        });
        // onCreate has already made screenEntity non-null, so this block always runs.
        if (screenEntity != null) {
            //人气
            String popularity = screenEntity.getPopularity();
            // Code "1" checks the first button and "2" the second. An empty value, or any other
            // code, leaves the group as the layout sets it.
            if (!TextUtils.isEmpty(popularity)) {
                if (TextUtils.equals(popularity, "1")) {
                    rqG.setChecked(true);
                } else if (TextUtils.equals(popularity, "2")) {
                    rqD.setChecked(true);
                }
            }
            //价格
            String price = screenEntity.getPrice();
            if (!TextUtils.isEmpty(price)) {
                if (TextUtils.equals(price, "1")) {
                    jgG.setChecked(true);
                } else if (TextUtils.equals(price, "2")) {
                    jgD.setChecked(true);
                }
            }
            //好评
            String grade = screenEntity.getGrade();
            if (!TextUtils.isEmpty(grade)) {
                if (TextUtils.equals(grade, "1")) {
                    hpG.setChecked(true);
                } else if (TextUtils.equals(grade, "2")) {
                    hpD.setChecked(true);
                }
            }
            //远近
            String distance = screenEntity.getDistance();
            if (!TextUtils.isEmpty(distance)) {
                if (TextUtils.equals(distance, "1")) {
                    yjG.setChecked(true);
                } else if (TextUtils.equals(distance, "2")) {
                    yjD.setChecked(true);
                }
            }
            //是否交定金
            String earnest = screenEntity.getEarnest();
            if (!TextUtils.isEmpty(earnest)) {
                if (TextUtils.equals(earnest, "1")) {
                    sfG.setChecked(true);
                } else if (TextUtils.equals(earnest, "2")) {
                    sfD.setChecked(true);
                }
            }
            //性别
            String sex = screenEntity.getSex();
            if (!TextUtils.isEmpty(sex)) {
                if (TextUtils.equals(sex, "1")) {
                    xbG.setChecked(true);
                } else if (TextUtils.equals(sex, "2")) {
                    xbD.setChecked(true);
                }
            }
            //年龄
            String age = screenEntity.getAge();
            if (!TextUtils.isEmpty(age)) {
                // An age of "18-35" splits into "18" and "35" and sets the low and high thumbs. A
                // value with no dash sets only the low thumb. Each part goes through
                // Integer.parseInt, so it must be integer text.
                String[] split = age.split("-");
                if (split.length > 0) {
                    int low = Integer.parseInt(split[0]);
                    seekBar_tg2.setProgressLow(low);
                }
                if (split.length > 1) {
                    int high = Integer.parseInt(split[1]);
                    seekBar_tg2.setProgressHigh(high);
                }
            }
            //时间
            String kssj = screenEntity.getKssj();
            // The stored start and end strings are shown as they are, in the unpadded
            // year-month-day form that the pickers write.
            if (!TextUtils.isEmpty(kssj)) {
                sx_start_time.setText(kssj);
            }
            String jssj = screenEntity.getJssj();
            if (!TextUtils.isEmpty(jssj)) {
                sx_end_time.setText(jssj);
            }
            // Only the name is shown. The city id stays in the entity and is sent on confirm.
            String city_name = screenEntity.getCity_name();
            if (!TextUtils.isEmpty(city_name)) {
                screenSite.setText(city_name);
            }
        }
    }

    //开始时间
    private void getKDate(long date) {
        kaishi.setTimeInMillis(date);
    }

    //结束时间
    private void getJDate(long date) {
        jieShu.setTimeInMillis(date);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.screen_confirm: {
                // Joins the start and end as "start,end". Java string concatenation turns an unset
                // side into the text null.
                screenEntity.setDate(screenEntity.getKssj() + "," + screenEntity.getJssj());
                EventEntity eventEntity = new EventEntity(EventEntity.SHAI_XUAN, screenEntity);
                // postSticky also delivers the event to subscribers that are registered now, and
                // it keeps the event for later registrations until onDestroy clears the sticky
                // events.
                EventBus.getDefault().postSticky(eventEntity);
                finish();
            }
            break;
            case R.id.screen_site://地区
                // Type 5 marks this request, so that the EventBus handler accepts only the area
                // choices that came from this screen.
                startActivity(new Intent(this, AreaActivity.class).putExtra("type", 5));
                break;
            case R.id.sx_start_time://开始日期
                DatePickerUtils.showTimeDialogBirthday(ScreenActivity.this, kaishi, new DatePickerUtils.OnResult() {

                    @Override
                    public void onTime(String date) {

                        // The dialog's result is parsed as yyyy-MM-dd. Updating kaishi makes the
                        // next start dialog open on this date.
                        Date d = XDateUtil.getDateByFormat(date, "yyyy-MM-dd");
                        getKDate(d.getTime());
                        sx_start_time.setText(DatePickerUtils.getDate(d.getTime()));
                        long t = d.getTime();
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(t);
                        int year = cal.get(Calendar.YEAR);
                        // Calendar.MONTH counts from zero, so one is added to get the month a
                        // person would write.
                        int month = cal.get(Calendar.MONTH) + 1;
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        // The parts are joined with no zero padding, so month 03 and day 05 come
                        // out as 3 and 5. The label above uses DatePickerUtils.getDate instead, so
                        // the two strings can differ in format.
                        startTime = year + "-" + month + "-" + day;
                        screenEntity.setKssj(startTime);
                    }
                }, 0L);
                break;
            case R.id.sx_end_time://结束日期
                DatePickerUtils.showTimeDialogBirthday(ScreenActivity.this, jieShu, new DatePickerUtils.OnResult() {
                    @Override
                    public void onTime(String date) {

                        // Same steps as the start picker, but it updates jieShu, the end label and
                        // the entity's jssj.
                        Date d = XDateUtil.getDateByFormat(date, "yyyy-MM-dd");
                        getJDate(d.getTime());
                        sx_end_time.setText(DatePickerUtils.getDate(d.getTime()));
                        long t = d.getTime();
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(t);
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH) + 1;
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        // Stored in the same unpadded year-month-day form as the start date, so
                        // the restore code and the confirm join treat both alike.
                        endTime = year + "-" + month + "-" + day;
                        screenEntity.setJssj(endTime);
                    }
                }, 0L);
                break;
        }
    }

    /**
     * EventBus回调
     *
     * @param eventEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.SY_SET_AREA:
                ChengShiEntity areaEntity = (ChengShiEntity) eventEntity.getMsg();
                // Area results sent for other requesters carry other type values and are ignored
                // here.
                if (areaEntity.getType() == 5) {
                    screenSite.setText(areaEntity.getArea().getArea_name());
                    screenEntity.setCity_id("" + areaEntity.getArea().getArea_id());
                    screenEntity.setCity_name(areaEntity.getArea().getArea_name());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, including a ScreenEntity or SHAI_XUAN
        // event just posted. Only subscribers that were registered at the time of posting have
        // received it.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * RadioGroup切换监听
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All six groups share this listener. Every button id is distinct, so the checked id alone
        // tells which filter to set. Each group uses "1" for its first button, "2" for its second,
        // and an empty string for no limit.
        switch (checkedId) {
            case R.id.rq_g:
                screenEntity.setPopularity("1");
                break;
            case R.id.rq_d:
                screenEntity.setPopularity("2");
                break;
            // An empty code means no limit. initView treats it as nothing to restore.
            case R.id.rq_bx://不限
                screenEntity.setPopularity("");
                break;
            case R.id.jg_g:
                screenEntity.setPrice("1");
                break;
            case R.id.jg_d:
                screenEntity.setPrice("2");
                break;
            case R.id.jg_bx://不限
                screenEntity.setPrice("");
                break;
            case R.id.hp_g:
                screenEntity.setGrade("1");
                break;
            case R.id.hp_d:
                screenEntity.setGrade("2");
                break;
            case R.id.hp_bx://不限
                screenEntity.setGrade("");
                break;
            case R.id.yj_g:
                screenEntity.setDistance("1");
                break;
            case R.id.yj_d:
                screenEntity.setDistance("2");
                break;
            case R.id.yj_bx://不限
                screenEntity.setDistance("");
                break;
            case R.id.sf_g:
                screenEntity.setEarnest("1");
                break;
            case R.id.sf_d:
                screenEntity.setEarnest("2");
                break;
            case R.id.sf_bx://不限
                screenEntity.setEarnest("");
                break;
            case R.id.xb_g:
                screenEntity.setSex("1");
                break;
            case R.id.xb_d:
                screenEntity.setSex("2");
                break;
            case R.id.xb_bx://不限
                screenEntity.setSex("");
                break;
        }
    }

}
