/*
 * Shows a paged list of the user's comments for one int type. The constructor stores the type in
 * the arguments, onCreateView reads it back, and initView sets up the XRecyclerEntityView. That
 * setup is a TypeReference for XResult<XPage<MyPingLunEntity>>, MyPingLunHolder rows, the comment
 * URL and the type as a parameter. onResume then calls onRefresh, after that setup.
 */
package com.mitario.cloudshow.fragment.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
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
import com.mitario.cloudshow.entity.mine.MyPingLunEntity;
import com.mitario.cloudshow.holder.main.MyPingLunHolder;

/**
 * The int type is kept in the arguments, so the system can make the fragment again. Lint's
 * ValidFragment check is suppressed for the constructor that takes it.
 */
@SuppressLint("ValidFragment")
public class PingLunFragment extends Fragment {

    protected View rootView;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;


    private int type;

    public PingLunFragment() {
    }

    /**
     * Create the fragment with this constructor. The empty one sets no arguments, so
     * getArguments() in onCreateView would return null.
     */
    public PingLunFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_list, null);
        // The value is read in onCreateView, which runs before onResume, so the parameter is set
        // before the first refresh.
        type = getArguments().getInt("type");
        initView();
        return rootView;
    }

    private void initView() {
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MyPingLunEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MyPingLunEntity.class, MyPingLunHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_IPING_LUN_URL);
        // The parameter is sent as text, so the int is turned into a string by concatenation: a
        // type of 2 is put as "2".
        mXRecyclerEntityView.put("type", type+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }
}
