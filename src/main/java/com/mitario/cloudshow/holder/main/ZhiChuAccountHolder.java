/*
 * Shows one MyMoneyInfoEntity as an account row from item_account. The entity is set on the
 * binding, a type code picks a fixed label for tv1, and the update time and a plus-signed amount
 * are written directly into their views.
 */
package com.mitario.cloudshow.holder.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemAccountBinding;
import com.mitario.cloudshow.entity.mine.MyMoneyInfoEntity;

public class ZhiChuAccountHolder extends XViewHolder<MyMoneyInfoEntity> {
	private Context context;
    private ItemAccountBinding binding;
	public ZhiChuAccountHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_account, adapter);
		context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
	}

	@Override
	public void onBindViewHolder(MyMoneyInfoEntity itemData) {
		super.onBindViewHolder(itemData);
		binding.setMyMoneyInfo(itemData);
		// Codes "1" to "5" each pick one label; null or any other code leaves tv1's current text
		// untouched.
		if(TextUtils.equals(itemData.getType(),"1")){
			binding.tv1.setText("定金支付");
		}else if(TextUtils.equals(itemData.getType(),"2")) {
			binding.tv1.setText("尾款支付");
		}else if(TextUtils.equals(itemData.getType(),"3")) {
			binding.tv1.setText("佣金支付");
		}else if(TextUtils.equals(itemData.getType(),"4")) {
			binding.tv1.setText("充值");
		}else if(TextUtils.equals(itemData.getType(),"5")) {
			binding.tv1.setText("提现");
		}
		binding.tvTime.setText(itemData.getUpdate_time_format());
		// The plus sign is prepended to whatever getMoney returns, e.g. "50" shows as "+50".
		binding.tvMoney.setText("+"+itemData.getMoney());
	}

}
