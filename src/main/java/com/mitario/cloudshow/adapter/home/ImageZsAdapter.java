/*
 * Shows a list of images, one cell per string, each loaded through ImageLoadUtils. setList copies
 * the given array into a new list and redraws. The list starts empty, so getCount is 0 until
 * setList runs.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageZsAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();

    private Context mContext;


    public ImageZsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds a fresh list instead of editing the old one, so a list obtained earlier is left
     * unchanged.
     */
    public void setList(String[] paths){
        List<String> tp=new ArrayList<>();
        for (int i = 0; i <paths.length; i++) {
            tp.add(paths[i]);
        }
        this.list=tp;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
            // Adding 0 leaves the size as is: three paths give three cells.
            return list == null ? 0 : list.size() + 0;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img_zs, parent, false);
        }

        ImageView image_zs=XBaseViewHolder.get(convertView,R.id.image_zs);

        // Each bind requests the image again for the recycled ImageView.
        ImageLoadUtils.imageLoad(mContext,image_zs,list.get(position));

        return convertView;
    }
}
