/*
 * Shows one contract row: the title, HTML-rendered content and status message are written into the
 * bound layout. Tapping the row hands the stored ContractEntity to MyContractActivity through a
 * sticky EventBus post made just before that activity starts.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.mine.MyContractActivity;
import com.mitario.cloudshow.databinding.ItemMyContractBinding;
import com.mitario.cloudshow.entity.mine.ContractEntity;

import org.greenrobot.eventbus.EventBus;

public class MyContractHolder extends XViewHolder<ContractEntity> {
    private ItemMyContractBinding binding;
    private Context context;
    private View my_contract;
    /**
     * Item from the latest bind; onClick reads it so a tap sends the contract this row shows now.
     */
    private ContractEntity contractEntity;

    public MyContractHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_my_contract,adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
        my_contract = itemView.findViewById(R.id.my_contract_layout);
        // Only this container has the holder as its click listener, so onClick handles just that
        // id.
        my_contract.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ContractEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setContract(itemData);
        contractEntity = itemData;

        binding.contractXy.setText(itemData.getTitle());
        // Html.fromHtml turns markup in the content into styled text instead of showing the tags.
        binding.contractContent.setText(Html.fromHtml(itemData.getContent()));
        binding.tvOrderState.setText(itemData.getStatus_msg());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.my_contract_layout:

                // A sticky post stays cached in EventBus, so a subscriber that registers after the
                // activity starts still receives this contract.
                EventBus.getDefault().postSticky(contractEntity);
                context.startActivity(new Intent(context, MyContractActivity.class));
                break;
        }
    }
}
