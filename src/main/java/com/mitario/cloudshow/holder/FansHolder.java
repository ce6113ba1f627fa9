/*
 * Binds one fan entry to a row and leaves click handling to the base class. The avatar path is
 * given a leading slash if it lacks one before the fixed host prefix is added, and the V badge is
 * hidden only for status 0.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.databinding.ItemFansBinding;
import com.mitario.cloudshow.entity.mine.MyFactoryEntity;

public class FansHolder extends XViewHolder<MyFactoryEntity> {
    private Context context;
    private ItemFansBinding binding;

    public FansHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_fans, adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void onBindViewHolder(MyFactoryEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setMineFactory(itemData);
        String url = itemData.getHead_portrait();
        Log.e("AAAAAAAAAA","图片地址 = "+url);
        // Prefixes a slash only when missing: img/a.png becomes /img/a.png, while /img/a.png stays
        // as it is. Null or empty paths skip this step, since substring would fail on them.
        if (!TextUtils.isEmpty(url)) {
            String fir = url.substring(0, 1);
            Log.e("AAAAAAAAAA","头像地址 ++++++++++++++++++++++++++++ "+fir);
            if (!TextUtils.equals(fir, "/")) {
                url = "/" + url;
            }
        }
        binding.iconImg.setImageURI("http://www.media-host.example" + url);
        //判断是否是真实用户
        if (TextUtils.equals(itemData.getStatus(), "0")) {
            binding.ivIsV.setVisibility(View.GONE);
        } else {
            binding.ivIsV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
