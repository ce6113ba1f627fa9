/*
 * Shows one money-flow record in an item_account row through data binding. The record's type code
 * becomes a text label, and its update time and amount go into their own text views.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemAccountBinding;
import com.mitario.cloudshow.entity.mine.MyMoneyInfoEntity;

/**
 * 费用流水
 */

public class AccountHolder extends XViewHolder<MyMoneyInfoEntity> {

    private Context context;
    private ItemAccountBinding binding;

    public AccountHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_account, adapter);
        context = parent.getContext();
        // The binding is attached to the itemView that the super constructor inflates from
        // item_account, so this must come after super.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void onBindViewHolder(MyMoneyInfoEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setMyMoneyInfo(itemData);

        // TextUtils.equals accepts null, so a null type simply matches none of the codes. Codes
        // "1" to "5" each set one label; any other code sets no label here.
        if (TextUtils.equals(itemData.getType(), "1")) {
            binding.tv1.setText("定金支付");
        } else if (TextUtils.equals(itemData.getType(), "2")) {
            binding.tv1.setText("尾款支付");
        } else if (TextUtils.equals(itemData.getType(), "3")) {
            binding.tv1.setText("佣金支付");
        } else if (TextUtils.equals(itemData.getType(), "4")) {
            binding.tv1.setText("充值");
        } else if (TextUtils.equals(itemData.getType(), "5")) {
            binding.tv1.setText("提现");
        }
        binding.tvTime.setText(itemData.getUpdate_time_format());
        // The minus sign is added for every type, so a money value of "20" always shows as "-20".
        binding.tvMoney.setText("-" + itemData.getMoney());
    }
}
