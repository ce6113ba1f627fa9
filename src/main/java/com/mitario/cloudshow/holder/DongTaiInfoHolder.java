/*
 * Binds one comment entry to a row and adds no click handling of its own. The entity goes into the
 * data binding, and the avatar is loaded from the stored head-portrait path joined to a fixed host
 * prefix. The two verification badges are hidden only for status 0 and shown for any other status,
 * including null.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemDongtaiInfoBinding;
import com.mitario.cloudshow.entity.home.CommentListEntity;

public class DongTaiInfoHolder extends XViewHolder<CommentListEntity> {

    private Context context;
    private ItemDongtaiInfoBinding binding;

    public DongTaiInfoHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dongtai_info, adapter);
        // Context and binding are taken here, after super(...) has inflated item_dongtai_info into
        // itemView.
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void onBindViewHolder(CommentListEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setCommentList(itemData);
        binding.imgUimg.setImageURI("http://www.media-host.example" + (itemData.getHead_portrait()));
        //判断是否是真实用户
        if(TextUtils.equals(itemData.getStatus(),"0")){
            binding.ivRenzheng.setVisibility(View.GONE);
            binding.ivRenzhengX.setVisibility(View.GONE);
        }else{
            binding.ivRenzheng.setVisibility(View.VISIBLE);
            binding.ivRenzhengX.setVisibility(View.VISIBLE);
        }
    }
}
