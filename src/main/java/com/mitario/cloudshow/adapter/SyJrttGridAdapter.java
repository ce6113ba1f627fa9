/*
 * Fills each cell with a drawable in a SimpleDraweeView and a title, using the parallel arrays img
 * and name. There is one cell per name. The item and its id are both just the position.
 */
package com.mitario.cloudshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.view.sample.XBaseViewHolder;

public class SyJrttGridAdapter extends BaseAdapter {

    private Context context;
    private String[] name;
    private int[] img;
    private int screenWidth;

    public SyJrttGridAdapter(Context context, String[] name, int[] img, int screenWidth) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.jin_r_tt, null);
        }
        SimpleDraweeView head = XBaseViewHolder.get(convertView, R.id.head);
        TextView title = XBaseViewHolder.get(convertView, R.id.title);
        // The image is set from a local resource id, not a URI. A null or empty img leaves it
        // unchanged.
        if (img != null && img.length > 0) {
            head.setImageResource(img[position]);
        }
        if (name.length > 0) {
            title.setText(name[position]);
        }
        return convertView;
    }
}
