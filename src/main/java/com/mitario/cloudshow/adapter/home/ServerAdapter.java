/*
 * Lists ServerContentEntity entries, showing each one's type text in one row. The list given to
 * setmList is edited in place by removeList, sanChu, addAllData and addData, and each calls
 * notifyDataSetChanged. Every one of them except removeList needs setmList to have run first.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.List;

public class ServerAdapter extends BaseAdapter {
    List<ServerContentEntity> mList;

    Context context;

    public ServerAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        }

        // getView reads straight from mList, so it sees each in-place edit on the next redraw.
        ServerContentEntity bean = mList.get(position);

        TextView server= XBaseViewHolder.get(convertView,R.id.server);

        server.setText(bean.getType());
        return convertView;
    }

    public List<ServerContentEntity> getmList() {
        return mList;
    }

    public void setmList(List<ServerContentEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void removeList(){
        if(mList!=null){
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes entries whose key_id, written as text, equals id: key_id 12 matches "12". The list
     * is redrawn after each removal.
     */
    public void sanChu(String id){
        for (int i = 0; i <mList.size(); i++) {
            // Concatenating with "" lets a numeric key_id be compared as a String.
            if(TextUtils.equals(mList.get(i).getKey_id()+"",id)){
                mList.remove(i);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends a batch at the end and redraws once.
     */
    public void addAllData(List<ServerContentEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }
    /**
     * Appends one entry at the end and redraws.
     */
    public void addData(ServerContentEntity bean) {
        mList.add(bean);
        notifyDataSetChanged();
    }
}
