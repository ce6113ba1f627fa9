/*
 * Fills a grid cell with an image and a title for each entry in two parallel arrays. Position n
 * uses name[n] and img[n]. The item and its id are both just the position.
 */
package com.mitario.cloudshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.view.sample.XBaseViewHolder;

public class BaseImgGridAdapter extends BaseAdapter {

    private Context context;
    private String[] name;
    private int[] img;
    private int screenWidth;

    public BaseImgGridAdapter(Context context, String[] name, int[] img,int screenWidth) {
        this.context = context;
        this.name = name;
        this.img = img;
        this.screenWidth=screenWidth;
    }

    @Override
    public int getCount() {
        // There is one cell per name, so img must have at least as many entries whenever it is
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
            // New views are inflated only when there is no recycled view. Recycled views are
            // rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_img, null);
        }
        ImageView xyImage = XBaseViewHolder.get(convertView, R.id.xy_image);
        TextView xyTitle = XBaseViewHolder.get(convertView, R.id.xy_title);
        // A null or empty img leaves the cell's image as inflated or recycled.
        if (img != null && img.length > 0) {
            xyImage.setImageResource(img[position]);
        }
        if (name.length > 0) {
            xyTitle.setText(name[position]);
        }
        return convertView;
    }
}
