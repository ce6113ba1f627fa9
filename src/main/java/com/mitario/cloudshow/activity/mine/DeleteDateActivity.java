/*
 * Confirms deletion of one time entry: the intent supplies kid plus start and end strings, which
 * are shown unchanged, and the confirm click sends kid to PublishFactory.deleteData. On success it
 * shows a toast, posts an SZ_ZY_SJ_CG event on EventBus and closes; on failure the screen stays as
 * it was.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.fractory.PublishFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除时间
 */

public class DeleteDateActivity extends BaseActivity {
    private TextView start_time_text;
    private TextView end_time_text;
    /**
     * Passed to deleteData exactly as received from the intent.
     */
    String kid;
    String start;
    String end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delete_date);
        super.onCreate(savedInstanceState);
        kid = getIntent().getStringExtra("kid");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        initView();
    }

    private void initView() {
        start_time_text = findViewById(R.id.delete_start_time);
        end_time_text = findViewById(R.id.delete_end_time);
        // The start and end strings are shown as received, with no date formatting.
        start_time_text.setText(start);
        end_time_text.setText(end);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delete_date_wc:
                // This activity posts the event but never registers on EventBus itself, so the
                // event is only for other subscribers.
                PublishFactory.deleteData(this, kid, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        XToastUtil.showToast(DeleteDateActivity.this, "删除成功");
                        // the month grids of MyDateActivity rebuild on event 42
                        EventBus.getDefault().post(new EventEntity(EventEntity.SZ_ZY_SJ_CG, ""));
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }
}
