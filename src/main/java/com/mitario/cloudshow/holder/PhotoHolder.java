/*
 * Shows one album entry: the add time text and a nested image grid filled from the entity's
 * comma-separated content string. Each bind creates a new ImgGridAdapter, splits the content into
 * URLs and passes them on as a list.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.adapter.ImgGridAdapter;
import com.mitario.cloudshow.databinding.ItemPhotoBinding;
import com.mitario.cloudshow.entity.PhotoEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册显示视图
 */

public class PhotoHolder extends XViewHolder<PhotoEntity> implements View.OnClickListener {
    private Context context;
    private ImgGridAdapter imgGridAdapter;
    private ItemPhotoBinding binding;
    private PhotoEntity photoEntity;
    protected TextView tvTime;
    protected XGridViewForScrollView gridView;

    public PhotoHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        // Unlike the other holders it inflates item_photo itself with no parent, so the root
        // view's layout_ attributes are ignored.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, null),adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);
        tvTime = itemView.findViewById(R.id.tv_time);
        gridView = itemView.findViewById(R.id.gridView);
    }

    @Override
    public void onBindViewHolder(PhotoEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setPhoto(itemData);
        binding.tvTime.setText(itemData.getAdd_time_format());
        // A fresh adapter per bind stops a recycled row from showing the previous entry's images.
        imgGridAdapter = new ImgGridAdapter(context);
        gridView.setAdapter(imgGridAdapter);

        // 图片地址以逗号分隔
        // Example: "a.jpg,b.jpg" gives two URLs. split drops trailing empty pieces, so
        // "a.jpg,b.jpg," also gives two. content must not be null here.
        String []urls = itemData.getContent().split(",");
        List<String> strings = new ArrayList<String>();
        // The loop copies each piece in order into a mutable list for setList; content with no
        // comma yields a single URL.
        for (int i = 0;i<urls.length;i++){
            strings.add(urls[i]);
        }
        imgGridAdapter.setList(strings);
    }

}
