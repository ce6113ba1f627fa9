/*
 * Shows a grid of images from img. Cells are half of screenWidth wide and fill the parent's
 * height. The count comes from name, but only img is shown.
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

public class SyZxGridAdapter extends BaseAdapter {

    private Context context;
    private String[] name;
    private int[] img;
    private int screenWidth;

    public SyZxGridAdapter(Context context, String[] name, int[] img, int screenWidth) {
        this.context = context;
        this.name = name;
        this.img = img;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        // The count comes from name, so img must have at least that many entries whenever it is
        // non-empty.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sy_zx, null);
            // Sets the size only when a view is first inflated. For example, a screenWidth of 1080
            // gives cells 540 wide, two per row.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ImageView image = XBaseViewHolder.get(convertView, R.id.zx_image);
        if (img != null && img.length > 0) {
            image.setImageResource(img[position]);
        }
        if (name.length > 0) {
        }
        return convertView;
    }
}
