/*
 * Shows a list of areas loaded by a GET request to the area endpoint, filtered by the parent id
 * passed in the intent when one is given, with AreaHolder drawing each row. On creation it
 * registers itself on EventBus, reads its type and title from the intent, and posts a sticky event
 * carrying that type. The list reloads every time the screen resumes. When a WAN_CHENG event
 * arrives, a type of 0 just closes the screen; any other type tags the carried ChengShiEntity with
 * the type, reposts it as a sticky SY_SET_AREA event and then closes. Registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.mitario.cloudshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.AreaEntity;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.holder.AreaHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class AreaActivity extends BaseActivity {


    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private Intent intent;
    private String title_name;
    private String parentid;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        // getIntExtra returns 0 when the "type" extra (or any extra) is absent, and type 0 makes
        // event 19 only close this screen.
        type = getIntent().getIntExtra("type", 0);
        //注册
        EventBus.getDefault().register(this);
        intent = getIntent();
        if (intent != null) {
            title_name = intent.getStringExtra("title");
            parentid = intent.getStringExtra("parentid");
            // A missing "title" extra falls back to the default heading, so setTitle never gets
            // null.
            if (title_name == null) {
                title_name = "选择地区";
            }
            setTitle(title_name);
        }

        initView();
    }

    private void initView() {

        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // The response is parsed as an XResult wrapping a list of AreaEntity, and that element
        // class must match the one bound to AreaHolder on the next lines for rows to render.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<AreaEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(AreaEntity.class, AreaHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.AREA_URL);
        // A null or empty parentid leaves parent_id out of the request entirely rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(parentid)) {
            mXRecyclerEntityView.put("parent_id", parentid);
        }
        mXRecyclerEntityView.setMethod("GET");
        //发广播
        EventEntity eventEntity = new EventEntity(EventEntity.CSO, type);
        // Because the event is sticky, EventBus keeps it and delivers it to sticky subscribers
        // that register after this post.
        EventBus.getDefault().postSticky(eventEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first load as well as every
        // return to the screen.
        mXRecyclerEntityView.onRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {

            case EventEntity.WAN_CHENG:
                if (type == 0) {
                    finish();
                } else {

                    // The message must be a ChengShiEntity; any other object throws
                    // ClassCastException here.
                    ChengShiEntity chengShiEntity = (ChengShiEntity) eventEntity.getMsg();
                    chengShiEntity.setType(type);
                    LogUtil.e("type  =  " + type + "  " + chengShiEntity.getArea().getArea_name());
                    EventEntity eventEntity1 = new EventEntity(EventEntity.SY_SET_AREA, chengShiEntity);
                    // This is posted sticky so the receiver still gets it even if it registers
                    // after this screen has finished.
                    EventBus.getDefault().postSticky(eventEntity1);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);

    }

}
