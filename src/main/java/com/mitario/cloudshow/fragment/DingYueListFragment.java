/*
 * Lists DingYueEntity records from DING_YUE_URL in an XRecyclerEntityView, with each row drawn by
 * DingYueHolder, and sends the type given at construction as a request parameter. type travels
 * through the fragment arguments so onCreateView can read it back. initView sets up parsing, the
 * holder, the URL and the parameter, and onResume refreshes the list.
 */
package com.mitario.cloudshow.fragment;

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
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.holder.DingYueHolder;

@SuppressLint("ValidFragment")
public class DingYueListFragment extends Fragment {

    protected View rootView;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private String type;

    public DingYueListFragment() {
    }

    /**
     * type goes into the arguments rather than a field, so it is still there when the system makes
     * the fragment again with the no-argument constructor.
     */
    public DingYueListFragment(String type) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_list, null);
        type = getArguments().getString("type");
        initView();
        return rootView;
    }


    private void initView() {
        mXRecyclerEntityView = rootView.findViewById(R.id.mXRecyclerEntityView);
        // This must match the bound entity: each page is parsed as XPage<DingYueEntity>.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DingYueEntity>>>() {
        });

        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(DingYueEntity.class, DingYueHolder.class);

        mXRecyclerEntityView.setUrl(ConstHost.DING_YUE_URL);
        mXRecyclerEntityView.put("type", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed on each resume, after initView has set the URL and type, so the
        // request carries them.
        mXRecyclerEntityView.onRefresh();
    }


}
