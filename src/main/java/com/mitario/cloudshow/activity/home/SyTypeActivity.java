/*
 * Each level of the category tree is its own instance of this activity, loading the children of
 * parentid with a GET request. Every instance registers on EventBus when created, so when a leaf
 * is chosen and SY_TYPE is posted, all open levels finish together and the whole picker stack
 * unwinds. The list reloads on every resume.
 */
package com.mitario.cloudshow.activity.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.holder.home.SyTypeHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商演类型 picker, one level of the category tree per screen. Extras: "title" (String) and
 * "parentid" (String, the parent's key_id; absent for the top level "0"). A category with children
 * opens the next level (SyTypeHolder); a leaf is posted as event 23, and every open level finishes
 * on it.
 */
public class SyTypeActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private String parentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not onResume, so levels hidden under a deeper one still receive
        // SY_TYPE and finish.
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        parentid = getIntent().getStringExtra("parentid");
        // A missing or empty extra means the top level, "0".
        if (TextUtils.isEmpty(parentid)) {
            parentid = "0";
        }
        initView();
    }

    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ClassNameEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ClassNameEntity.class, SyTypeHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.CLASS_NAME_URL);
        // The parent key goes to the server as "parent_id" on a GET request.
        mXRecyclerEntityView.put("parent_id", parentid);
        mXRecyclerEntityView.setMethod("GET");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so this is the first load, and each return from a deeper
        // level reloads this one.
        mXRecyclerEntityView.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            // Every open level closes, the one where the leaf was tapped included; other event
            // types are ignored.
            case EventEntity.SY_TYPE:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a finished level from receiving further events.
        EventBus.getDefault().unregister(this);
    }
}
