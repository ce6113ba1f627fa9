/*
 * Shows one SeeApplyEntity per row from item_see_apply and turns taps on qb_layout into EventBus
 * events. onBindViewHolder saves the entity's uid in a field that onClick reads, so each click
 * reports the entity last bound to this holder. The constructor runs initView, which looks up
 * views by id and makes the holder qbLayout's click listener.
 */
package com.mitario.cloudshow.holder.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemSeeApplyBinding;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.mine.SeeApplyEntity;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class SeeApplyHolder extends XViewHolder<SeeApplyEntity> {
	private Context context;
    private ItemSeeApplyBinding binding;
    protected View rootView;
	protected SimpleDraweeView iconImg;
	protected TextView tvName;
	protected ImageView ivIsV;
	protected RelativeLayout qbLayout;
	private String uid;
	public SeeApplyHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_see_apply, adapter);
		context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
        // initView has to run before the first bind, because onBindViewHolder loads the avatar
        // through iconImg, which initView fills.
        initView(itemView);
	}

	@Override
	public void onBindViewHolder(SeeApplyEntity itemData) {
		super.onBindViewHolder(itemData);
		binding.setSeeApply(itemData);
		uid = itemData.getUid();
		binding.tvName.setText(itemData.getNickname());
		String head_portrait = itemData.getHead_portrait();
		if(!TextUtils.isEmpty(head_portrait)){
			// A non-empty path without a leading slash gets one, e.g. "img/a.png" becomes
			// "/img/a.png"; an empty or null path skips this check and is appended as it is.
			String fir = head_portrait.substring(0, 1);
			LogUtil.e("头像地址 ++++++++++++++++++++++++++++ "+fir);
			if(!TextUtils.equals(fir,"/")){
				head_portrait = "/"+head_portrait;
			}
		}
		String url = "http://www.imagehost.example" + head_portrait;
		LogUtil.e("头像地址 ++++++++++++++++++++++++++++ " + url);
		iconImg.setImageURI(url);
		if(TextUtils.equals(itemData.getStatus(),"0")){
			// Status "0" hides the ivIsV badge; null or any other value shows it.
			binding.ivIsV.setVisibility(View.GONE);
		}else {
			binding.ivIsV.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.qb_layout) {
			// The event carries the CK_SQR type and the uid saved during the last bind, and
			// subscribers on the default EventBus receive it.
			EventEntity eventEntity = new EventEntity(EventEntity.CK_SQR,uid);
			EventBus.getDefault().post(eventEntity);
		}
	}

	private void  initView(View rootView){
		iconImg = rootView.findViewById(R.id.icon_img);
		tvName = rootView.findViewById(R.id.tv_name);
		ivIsV = rootView.findViewById(R.id.iv_isV);
		qbLayout = rootView.findViewById(R.id.qb_layout);
		qbLayout.setOnClickListener(this);
	}

}
