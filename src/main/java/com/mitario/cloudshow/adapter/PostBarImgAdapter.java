package com.mitario.cloudshow.adapter;

import android.content.Context;

import com.mitario.cloudshow.adapter.home.ImageZsAdapter;

/**
 * Image grid of a feed post: ImageZsAdapter filled with the post's image paths.
 */
public class PostBarImgAdapter extends ImageZsAdapter {

    public PostBarImgAdapter(Context mContext, String[] paths) {
        super(mContext);
        setList(paths);
    }
}
