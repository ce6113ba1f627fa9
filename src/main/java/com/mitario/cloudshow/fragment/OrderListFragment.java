/*
 * Lists orders of one type and status from MY_Order_URL, each row drawn by OrderListHolder, and
 * reloads itself when an order-status event arrives on EventBus. type and status come from the
 * arguments. initView sets up parsing, the holder, the URL and both request parameters, and
 * onResume refreshes the list. The fragment stays registered with EventBus from onCreateView until
 * onDestroyView.
 */
package com.mitario.cloudshow.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.DingDanStartEntity;
import com.mitario.cloudshow.entity.mine.MyOrderEntity;
import com.mitario.cloudshow.holder.OrderListHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class OrderListFragment extends Fragment {

    protected View rootView;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private String type;
    private String status;

    public OrderListFragment() {
    }

    /**
     * An empty status marks the all-orders list, as OrderFragment builds it. The event handler
     * below refreshes that list on every status event.
     */
    public OrderListFragment(String type, String status) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("status", status);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_list, null);
        type = getArguments().getString("type");
        status = getArguments().getString("status");
        // Registration comes before initView and is undone in onDestroyView. The subscriber below
        // uses mXRecyclerEntityView, which only events posted after initView will find set.
        EventBus.getDefault().register(this);//EventBus注册
        initView();
        return rootView;
    }


    private void initView() {
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
        // This must match the bound entity: each page is parsed as XPage<MyOrderEntity>.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyOrderEntity>>>() {
        });

        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MyOrderEntity.class, OrderListHolder.class);

        mXRecyclerEntityView.setUrl(ConstHost.MY_Order_URL);
        mXRecyclerEntityView.put("type", type);
        // Both values are sent with every request, the empty status included.
        mXRecyclerEntityView.put("status", status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed on each resume, after initView has set the URL and parameters.
        mXRecyclerEntityView.onRefresh();
    }


    /**
     * Events are handled on the main thread, where the list is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {


        // Only SHUA_XIN events are handled. Any other type falls through and is ignored.
        switch (eventEntity.getType()) {
            // order status changed
            case EventEntity.SHUA_XIN:
                // The cast expects SHUA_XIN events to carry a DingDanStartEntity. Any other
                // payload throws ClassCastException here.
                DingDanStartEntity dingDanStartEntity = (DingDanStartEntity) eventEntity.getMsg();
                // A list with a status refreshes only when the event's start matches it. An event
                // with start "3" refreshes the "3" tab and the all-orders tab, but not the "5"
                // tab.
                if (!TextUtils.isEmpty(status)) {
                    if (TextUtils.equals(dingDanStartEntity.getStart(), status)) {
                        mXRecyclerEntityView.onRefresh();
                    }
                } else {
                    mXRecyclerEntityView.onRefresh();
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the register in onCreateView, so no events are delivered once the view and
        // its list are gone.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
