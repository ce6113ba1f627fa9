package com.mitario.cloudshow.adapter;

import android.content.Context;

import com.mitario.cloudshow.adapter.home.ImageZsAdapter;

import java.util.List;

/**
 * Album photo grid: ImageZsAdapter fed with a list of image paths.
 */
public class ImgGridAdapter extends ImageZsAdapter {

    public ImgGridAdapter(Context mContext) {
        super(mContext);
    }

    public void setList(List<String> list) {
        setList(list.toArray(new String[list.size()]));
    }
}
