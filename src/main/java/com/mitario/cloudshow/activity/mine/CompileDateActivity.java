/*
 * Edits a start and end time pair. The intent may carry both as second-count strings, which are
 * shown as dates and loaded into two Calendars. Tapping either row opens DataTimeUtil's picker
 * with a DataTimeEntity tagged RQ_START_TIME or RQ_END_TIME; chosen values come back as
 * EventEntity events on the main thread and update both the label and the string to be sent.
 * Saving requires both strings, calls MyFactory.setTime, then posts SZ_ZY_SJ_CG and closes.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.DataTimeEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.TimeEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.utils.DataTimeUtil;
import com.mitario.cloudshow.utils.photo.DatePickerUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 编辑时间
 */

public class CompileDateActivity extends BaseActivity {
    private TextView start_time_text;
    private TextView end_time_text;
    /**
     * Holds either the seconds string from the intent or, after a pick, the picker text with ":00"
     * appended; either form is sent as it stands.
     */
    private String start_time = null;
    private Calendar kaishi = Calendar.getInstance();
    private DataTimeEntity startTimeEntity = new DataTimeEntity();
    private String end_time = null;
    private Calendar jieShu = Calendar.getInstance();
    private DataTimeEntity endTimeEntity = new DataTimeEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_compile_date);
        super.onCreate(savedInstanceState);
        // Registration happens before any picker can be opened, so every result event reaches this
        // activity.
        EventBus.getDefault().register(this);
        start_time = getIntent().getStringExtra("start");
        end_time = getIntent().getStringExtra("end");
        initView();
    }

    private void initView() {
        start_time_text = findViewById(R.id.start_time);
        end_time_text = findViewById(R.id.end_time);
        // Only the start extra is checked; when it is present, the end extra is parsed as well, so
        // the two are expected together.
        if (!TextUtils.isEmpty(start_time)) {
            // The extras count seconds, so multiplying by 1000 gives milliseconds: "1600000000"
            // becomes 1600000000000.
            long startMillis = Long.parseLong(start_time) * 1000;
            start_time_text.setText(DatePickerUtils.getDate(startMillis));
            getKDate(startMillis);
            long endMillis = Long.parseLong(end_time) * 1000;
            end_time_text.setText(DatePickerUtils.getDate(endMillis));
            getJDate(endMillis);
        }
    }

    private void getKDate(long millis) {
        kaishi.setTimeInMillis(millis);
    }

    private void getJDate(long millis) {
        jieShu.setTimeInMillis(millis);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.compile_start_time:
                //时间选择
                startTimeEntity.setType(EventEntity.RQ_START_TIME);
                // The start entity is tagged RQ_START_TIME, the event type the subscriber handles
                // for start results.
                DataTimeUtil.getTime(this, startTimeEntity);
                break;
            case R.id.compile_end_time:
                endTimeEntity.setType(EventEntity.RQ_END_TIME);
                DataTimeUtil.getTime(this, endTimeEntity);
                break;
            case R.id.compile_date_wc:
                // Both checks see the latest value, whether it came from the intent or from a
                // picker event.
                if (TextUtils.isEmpty(start_time)) {
                    XToastUtil.showToast(this, "开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    XToastUtil.showToast(this, "结束时间不能为空");
                    return;
                }
                MyFactory.setTime(this, start_time, end_time, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The event is posted only after the times are accepted; on failure the
                        // screen stays open.
                        EventEntity eventEntity = new EventEntity(EventEntity.SZ_ZY_SJ_CG, "");
                        EventBus.getDefault().post(eventEntity);
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        // Only these three event types are handled; any other type is ignored.
        switch (eventEntity.getType()) {
            case EventEntity.TIME:
                TimeEntity entity = (TimeEntity) eventEntity.getMsg();
                // TIME events carry a TimeEntity whose type string chooses the field: "12" updates
                // the start, "13" updates the end, and getShu() becomes the value to send.
                if (TextUtils.equals(entity.getType(), "12")) {
                    String s = entity.getTime();
                    start_time_text.setText(s);
                    start_time = entity.getShu();
                } else if (TextUtils.equals(entity.getType(), "13")) {
                    String s1 = entity.getTime();
                    end_time_text.setText(s1);
                    end_time = entity.getShu();
                }
                break;
            case EventEntity.RQ_START_TIME:
                DataTimeEntity start = (DataTimeEntity) eventEntity.getMsg();
                // The returned entity replaces the field, so the next start click hands this
                // entity to the picker.
                startTimeEntity = start;
                start_time_text.setText(DataTimeEntity.getText(start));
                // The label shows the picker text and the sent value adds seconds, so text ending
                // in 09:30 is sent ending in 09:30:00.
                start_time = DataTimeEntity.getText(start) + ":00";
                break;
            case EventEntity.RQ_END_TIME:
                DataTimeEntity end = (DataTimeEntity) eventEntity.getMsg();
                endTimeEntity = end;
                LogUtil.e("data = " + endTimeEntity.toString());
                end_time_text.setText(DataTimeEntity.getText(end));
                end_time = DataTimeEntity.getText(end) + ":00";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
