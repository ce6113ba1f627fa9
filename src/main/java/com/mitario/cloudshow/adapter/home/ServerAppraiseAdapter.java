/*
 * Shows ServerAppraiseEntity rows, each with an avatar, nickname, formatted time and content text.
 * The avatar is loaded into a Fresco SimpleDraweeView from a fixed host prefix plus the relative
 * path. setmList swaps the data, removeList clears it and addAllData appends to it, each redrawing
 * the list.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ServerAppraiseEntity;

import java.util.List;

public class ServerAppraiseAdapter extends BaseAdapter {
    /**
     * Null until setmList runs; getCount then reports 0.
     */
    List<ServerAppraiseEntity> mList;

    Context context;

    public ServerAppraiseAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server_pj, parent, false);
        }

        ServerAppraiseEntity bean = mList.get(position);

        // Child views are found with findViewById on each bind, with no per-view caching.
        SimpleDraweeView pj_head = convertView.findViewById(R.id.pj_head);
        TextView pj_name = convertView.findViewById(R.id.pj_name);
        TextView pj_sj = convertView.findViewById(R.id.pj_sj);
        TextView pj_lr = convertView.findViewById(R.id.pj_lr);

        // A null head_portrait becomes the text null in the URI.
        pj_head.setImageURI("http://www.app-server.example"+bean.getHead_portrait());
        pj_name.setText(bean.getNickname());
        // Shows the time string already formatted by the entity.
        pj_sj.setText(bean.getAdd_time_format());
        pj_lr.setText(bean.getContent());

        return convertView;
    }

    public List<ServerAppraiseEntity> getmList() {
        return mList;
    }

    public void setmList(List<ServerAppraiseEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place and redraws; does nothing when no list was set.
     */
    public void removeList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the list given to setmList, so that call must come first.
     */
    public void addAllData(List<ServerAppraiseEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }

}
