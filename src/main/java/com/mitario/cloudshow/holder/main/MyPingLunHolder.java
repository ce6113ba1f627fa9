/*
 * Shows one MyPingLunEntity in a row inflated from item_ping_lun. The binding is created once per
 * holder; each onBindViewHolder call sets the entity on it, then writes the avatar, nickname,
 * formatted add time and content into the views directly.
 */
package com.mitario.cloudshow.holder.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemPingLunBinding;
import com.mitario.cloudshow.entity.mine.MyPingLunEntity;

public class MyPingLunHolder extends XViewHolder<MyPingLunEntity> {
	private Context context;
    private ItemPingLunBinding binding;
	public MyPingLunHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_ping_lun, adapter);
		context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);

	}

	@Override
	public void onBindViewHolder(MyPingLunEntity itemData) {
		super.onBindViewHolder(itemData);
		binding.setPingLun(itemData);
		// The avatar path is appended unchanged to the fixed host prefix, so it needs its own
		// leading slash.
		binding.imgUimg.setImageURI("http://www.imagehost.example" + itemData.getHead_portrait());
		binding.tvUname.setText(itemData.getNickname());
		binding.tvAddTime.setText(itemData.getAdd_time_format());
		binding.tvContent.setText(itemData.getContent());
	}

}
