/*
 * Lists the entries the user follows, loaded page by page from the follow endpoint and drawn with
 * FollowHolder. The activity is subscribed to the default EventBus from onCreate to onDestroy. It
 * reloads the list on every onResume and whenever an event of type QX_CG is posted, so a change
 * made elsewhere is reflected even while this screen stays visible.
 */
package com.mitario.cloudshow.activity.mine;

import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.MyFollowEntity;
import com.mitario.cloudshow.holder.FollowHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that call the bus would keep holding this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyFollowEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MyFollowEntity.class, FollowHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_FOLLOW_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Delivered on the main thread, so touching the list view here is allowed; events of any other
     * type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.QX_CG) {
            mXRecyclerEntityView.onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
