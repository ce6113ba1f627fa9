/*
 * Shows a grid of drawable resources with one cell per entry of name, each cell a third of the
 * given screen width wide. The name array sets the count, and the img array supplies each cell's
 * image by position.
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

public class XqDtGridAdapter extends BaseAdapter {


    private Context context;
    /**
     * Its length is what getCount returns.
     */
    private String[] name;
    /**
     * Resource ids indexed by position. They are read only when this array is non-null and
     * non-empty.
     */
    private int[] img;
    private int screenWidth;

    public XqDtGridAdapter(Context context, String[] name, int[] img, int screenWidth) {
        this.context = context;
        this.name = name;
        this.img = img;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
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

        if (null == convertView) {
            // Inflated without a parent, the root gets no layout params from XML, so the next line
            // sets them.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xq_dt_tp, null);
            // Width uses integer division, so 1080 gives 360 px per cell. It is set only on
            // inflate, and recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ImageView image = XBaseViewHolder.get(convertView, R.id.xq_dt_tp);

        if (img!=null&&img.length>0){
            image.setImageResource(img[position]);
        }

        if (name.length > 0) {
        }


        return convertView;
    }
}
