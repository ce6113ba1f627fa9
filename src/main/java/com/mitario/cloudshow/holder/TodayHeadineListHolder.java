/*
 * Shows one headline as a list row bound through data binding. Binding sets the entity on the
 * layout, loads the first comma-separated image path under a fixed media-server host, and shows
 * one of two badges by the importance flag. A tap on the title area opens the headline detail
 * screen for the bound entity's key_id.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.HeadlineParticularsActivity;
import com.mitario.cloudshow.databinding.TodayHeadineListBinding;
import com.mitario.cloudshow.entity.home.NewsEntity;

public class TodayHeadineListHolder extends XViewHolder<NewsEntity> {


    private Context context;
    private TodayHeadineListBinding binding;
    public TodayHeadineListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.today_headine_list,adapter);
        context=parent.getContext();
        // The binding reuses the item view inflated by the superclass, so its view fields point at
        // this row's views.
        binding= DataBindingUtil.bind(itemView);
        binding.titleLayout.setOnClickListener(this);

    }

    @Override
    public void onBindViewHolder(NewsEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setToday(itemData);
        String[] arr = null;
        if (itemData.getPath() != null){
            // Only the first of the comma-separated paths is shown. For example "/a.jpg,/b.jpg"
            // loads the host prefix plus "/a.jpg".
            arr = itemData.getPath().split(",");


            if (arr != null && arr.length > 0){
                binding.headineImage.setImageURI("http://www.media-server.example"+arr[0]);

            }

        }else {
            // A null path clears the image, so a recycled row does not keep the previous item's
            // picture.
            binding.headineImage.setImageURI((String) null);
        }

        // TextUtils.equals accepts null, so a missing flag takes the else branch, as does any
        // value other than "1".
        if (TextUtils.equals(itemData.getIs_important(),"1")){
                binding.headineRs.setVisibility(View.GONE);
                binding.headineYw.setVisibility(View.VISIBLE);

            }else {
                binding.headineYw.setVisibility(View.GONE);
                binding.headineRs.setVisibility(View.VISIBLE);
            }




    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_layout://点击头部局

                Intent intent = new Intent(context, HeadlineParticularsActivity.class);
                // getToday returns the entity set at the last bind, so the id sent is the current
                // row's key_id, passed as a string.
                intent.putExtra("id", ""+binding.getToday().getKey_id());
                context.startActivity(intent);

                break;

        }

    }
}
