/*
 * Shows the user's contracts as a paged list. onCreateView inflates the layout, and initView sets
 * up the XRecyclerEntityView with a TypeReference for XResult<XPage<ContractEntity>>,
 * MyContractHolder rows and the contract URL. It sends no extra request parameter. onResume calls
 * onRefresh, which depends on initView having already set the view.
 */
package com.mitario.cloudshow.fragment.main;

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
import com.mitario.cloudshow.entity.mine.ContractEntity;
import com.mitario.cloudshow.holder.MyContractHolder;

public class MyContractFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_contract, null);
        initView();
        return view;
    }

    private void initView() {
        mXRecyclerEntityView = view.findViewById(R.id.mXRecyclerEntityView_my_contract);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ContractEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ContractEntity.class, MyContractHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_CONTRACT_URL);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so each return to this fragment asks the
        // list view to refresh.
        mXRecyclerEntityView.onRefresh();
    }
}
