/*
 * Shows a grid of drawable resources from img, one cell per entry. Each cell is a third of
 * screenWidth wide and takes its height from the image. The item and its id are both just the
 * position.
 */
package com.mitario.cloudshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.view.sample.XBaseViewHolder;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private int[] img;
    private int screenWidth;

    public ImageAdapter(Context context, int[] img, int screenWidth) {
        this.context = context;
        this.img = img;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return img.length < 0 ? 0 : img.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xq_dt_tp, null);
            // Sets the width only when a view is first inflated; recycled views keep it. For
            // example, a screenWidth of 1080 gives cells 360 wide.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ImageView image = XBaseViewHolder.get(convertView, R.id.xq_dt_tp);
        if (img.length > 0 && img != null) {
            image.setImageResource(img[position]);
        }
        return convertView;
    }
}
