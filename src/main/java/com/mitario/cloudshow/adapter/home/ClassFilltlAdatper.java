/*
 * Binds ClassFilletEntity rows into items showing the first picture, nickname, type, hourly price,
 * comment count and city id. setmList replaces the list, removeList empties it and addAllData
 * extends it, and each then calls notifyDataSetChanged. addAllData appends to the current list, so
 * setmList must have set one first. setType stores type and redraws, but getView does not read it.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.List;

public class ClassFilltlAdatper extends BaseAdapter {
    /**
     * Null until setmList runs; getCount then reports 0.
     */
    List<ClassFilletEntity> mList;
    private int type = 0;

    Context context;

    public ClassFilltlAdatper(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_list_centent_screen, parent, false);
        }

        final ClassFilletEntity bean = mList.get(position);
        ImageView picture = XBaseViewHolder.get(convertView, R.id.picture);
        TextView name= XBaseViewHolder.get(convertView,R.id.name);
        TextView occupation= XBaseViewHolder.get(convertView,R.id.occupation);
        TextView money= XBaseViewHolder.get(convertView,R.id.money);
        TextView number= XBaseViewHolder.get(convertView,R.id.number);
        TextView site= XBaseViewHolder.get(convertView,R.id.site);
        // path is comma-separated. For "a.jpg,b.jpg" only a.jpg is loaded. A path made only of
        // commas splits into an empty array, so no image is loaded and the recycled view keeps its
        // old picture.
        String[] split = bean.getPath().split(",");
        if(split.length>0){
            ImageLoadUtils.imageLoad(context,picture,split[0]);
        }
        name.setText(bean.getNickname());
        occupation.setText(bean.getType());
        // Price is wrapped with a yuan sign before it and a per-hour unit after it.
        money.setText("￥"+bean.getPrice()+"/小时");
        number.setText(bean.getComment_num());
        site.setText(bean.getCity_id());

        return convertView;
    }

    public List<ClassFilletEntity> getmList() {
        return mList;
    }

    public void setmList(List<ClassFilletEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place, so a caller holding it from getmList sees it empty too. It does
     * nothing if no list was set.
     */
    public void removeList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public void addAllData(List<ClassFilletEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Stores the value and redraws; getView output does not depend on it.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
