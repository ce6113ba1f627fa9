/*
 * Shows a list under the tree title, in a list layout that has its own toolbar. initView sets the
 * title, then sets up the XRecyclerEntityView with a TypeReference for
 * XResult<XPage<DingYueEntity>>, TreeHolder rows, the DING_YUE URL and a fixed "type" parameter.
 * onResume calls onRefresh each time the fragment resumes.
 */
package com.mitario.cloudshow.fragment.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.mitario.cloudshow.ConstHost;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.holder.TreeHolder;

public class TreeFragment extends Fragment {
    protected View rootView;
    protected TextView btnRight;
    protected Toolbar toolbar;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflates activity_base_list, unlike the fragment layouts used by the other list
        // fragments, because the toolbar and btn_right it looks up live in it.
        rootView = inflater.inflate(R.layout.activity_base_list, null);
        initView();
        return rootView;
    }

    private void initView() {
        btnRight = rootView.findViewById(R.id.btn_right);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.tree));


        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DingYueEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(DingYueEntity.class, TreeHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.DING_YUE_URL);
        // The other list fragments take their type from the arguments, but this one always sends
        // the fixed value "2", so every instance requests the same list.
        mXRecyclerEntityView.put("type", "2");
    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }
}
