/*
 * Lists performance content entries for one mid and turns a booking event into an order. The list
 * loads from the server content endpoint and reloads on each resume. While the activity exists it
 * is registered on the default EventBus. A DJ_YY event carrying a service id triggers
 * MyFactory.getDingDan together with the asid extra, and the order id it returns opens
 * ConfirmOrderActivity. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.mitario.cloudshow.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.base.BaseActivity;
import com.mitario.cloudshow.callback.Callback;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.fractory.MyFactory;
import com.mitario.cloudshow.holder.home.CkServerHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * 演出内容
 */
public class CkServerActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private String mid;
    private String asid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_base_list);
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive, so the subscriber below receives events from the
        // moment the screen is created.
        EventBus.getDefault().register(this);
        asid = getIntent().getStringExtra("asid");
        mid = getIntent().getStringExtra("mid");
        initView();
    }

    private void initView() {

        mXRecyclerEntityView = findViewById(R.id.mXRecyclerEntityView);
        // Responses here are parsed as a plain list, not a page, and each ServerContentEntity is
        // drawn by CkServerHolder.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<ServerContentEntity>>>(){});
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ServerContentEntity.class, CkServerHolder.class);

        mXRecyclerEntityView.setUrl(ConstHost.SERVER_CONTENT_URL);
        mXRecyclerEntityView.put("mid", mid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including after the opened order
        // screen closes.
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * The handler runs on the main thread regardless of which thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity event) {
        switch (event.getType()) {
            case EventEntity.DJ_YY://订单
                // The event message is cast to String and used as the service id for the order.
                String serveId = (String) event.getMsg();
                // Sends the service id, the asid extra, a fixed "2" and an empty string; the
                // callback's result is taken as the new order's id.
                MyFactory.getDingDan(this, serveId, asid, "2", "", new Callback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.e("订单号 = " + result);
                        Intent intent = new Intent(CkServerActivity.this, ConfirmOrderActivity.class);
                        // ConfirmOrderActivity reads the order under the key id.
                        intent.putExtra("id", (String) result);
                        startActivity(intent);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from holding or calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
