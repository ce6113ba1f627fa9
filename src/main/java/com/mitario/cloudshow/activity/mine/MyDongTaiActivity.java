/*
 * Shows a refreshing list of updates from the my-updates endpoint, either for the current user or,
 * when the launching intent carries a "mid" extra, for that id. initView chooses the mode once
 * from mid. With an id, it retitles the screen and adds mid as a request parameter. Without one,
 * it turns the right header button into a publish button that opens ReleaseNoticeActivity.
 * onResume refreshes the list each time the screen returns, so an item just published shows up.
 */
package com.mitario.cloudshow.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.activity.home.ReleaseNoticeActivity;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.holder.DingYueHolder;

public class MyDongTaiActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;
    protected TextView btnRight;

    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Null until onCreate reads the "mid" extra; TextUtils.isEmpty treats null and an empty string
     * alike, so both mean the user's own updates.
     */
    private String mid=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        mid=getIntent().getStringExtra("mid");
        initView();
    }

    private void initView() {
        btnRight = findViewById(R.id.btn_right);
        btnRight.setTextColor(getResources().getColor(R.color.white));

        // btnRight gets white text in both modes, but only without mid does it get a label and a
        // click listener, so with an id it stays blank and inert.
        if(!TextUtils.isEmpty(mid)){
            setTitle("艺人动态");
        }else {
            btnRight.setTextSize(17);
            btnRight.setText("发布");
            btnRight.setOnClickListener(this);
        }

        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // The anonymous subclass keeps the full generic type at runtime, so each response can be
        // parsed as a page of DingYueEntity items.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DingYueEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(DingYueEntity.class, DingYueHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_DONG_TAI_LIST_URL);
        if (!TextUtils.isEmpty(mid)) {
            mXRecyclerEntityView.put("mid", mid);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                startActivity(new Intent(this, ReleaseNoticeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }
}
