/*
 * Binds one MyInformationEntity into a row inflated from item_information. The constructor creates
 * the data binding once, and each onBindViewHolder call pushes the entity into it, sets the
 * ivRenzheng badge and loads the avatar.
 */
package com.mitario.cloudshow.holder.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemInformationBinding;
import com.mitario.cloudshow.entity.mine.MyInformationEntity;

public class MyInformationHolder extends XViewHolder<MyInformationEntity> {
	private Context context;
    private ItemInformationBinding binding;
	public MyInformationHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_information, adapter);
		context = parent.getContext();
        // DataBindingUtil.bind attaches to the itemView that the base class inflated, so the
        // binding's views are this row's own views.
        binding = DataBindingUtil.bind(itemView);

	}

	@Override
	public void onBindViewHolder(MyInformationEntity itemData) {
		super.onBindViewHolder(itemData);
		binding.setMyInformation(itemData);
		// Status "0" hides ivRenzheng; any other status shows it.
		if(TextUtils.equals(itemData.getStatus(),"0")){
			binding.ivRenzheng.setVisibility(View.GONE);
		}else{
			binding.ivRenzheng.setVisibility(View.VISIBLE);
		}

		// The avatar URL is the fixed host prefix plus getHead_portrait() exactly as stored;
		// unlike SeeApplyHolder, no slash is inserted between them.
		binding.imgUimg.setImageURI("http://www.imagehost.example" + itemData.getHead_portrait());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

}
