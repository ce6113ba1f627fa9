/*
 * Shows a grid of icon-and-label cells from the parallel arrays name and img, each cell a fifth of
 * screenWidth wide. There is one cell per name. The item and its id are both just the position.
 */
package com.mitario.cloudshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.view.sample.XBaseViewHolder;

public class SyFlGridAdapter extends BaseAdapter {

    private Context context;
    private String[] name;
    private int[] img;
    private int screenWidth;

    public SyFlGridAdapter(Context context, String[] name, int[] img, int screenWidth) {
        this.context = context;
        this.name = name;
        this.img = img;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        // The count comes from name, so img must be at least as long whenever it is non-empty.
        return name.length < 0 ? 0 : name.length;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sy_fl_list, null);
            // Sets the width only when a view is first inflated; recycled views keep it. For
            // example, a screenWidth of 1080 gives cells 216 wide.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ImageView image = XBaseViewHolder.get(convertView, R.id.sy_fl_image);
        TextView title = XBaseViewHolder.get(convertView, R.id.sy_fl_name);
        // A null or empty img leaves the image as inflated or recycled.
        if (img != null && img.length > 0) {
            image.setImageResource(img[position]);
        }
        if (name.length > 0) {
            title.setText(name[position]);
        }
        return convertView;
    }
}
