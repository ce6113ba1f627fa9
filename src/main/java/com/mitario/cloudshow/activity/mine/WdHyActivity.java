/*
 * Lists the user's contracts in a self-loading recycler view that reloads each time the screen
 * comes to the front.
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
import com.mitario.cloudshow.entity.mine.ContractEntity;
import com.mitario.cloudshow.holder.MyContractHolder;

public class WdHyActivity extends BaseActivity {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.actitvity_wd_ht);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mXRecyclerEntityView = findViewById(R.id.md_ht);
        // The anonymous subclass keeps the full generic type XResult<XPage<ContractEntity>> so
        // Jackson can parse the paged response; bindHolder then has MyContractHolder draw each
        // parsed ContractEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ContractEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ContractEntity.class, MyContractHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.MY_CONTRACT_URL);
    }

    @Override
    public void onResume(){
        // onResume also runs right after onCreate, so onRefresh is called both on the first show
        // and on every return from another screen.
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

}
