/*
 * Adapts a list of ClassNameEntity to grid cells. Each cell inflates classify_list_centent and
 * shows the entity's name in its title view, and recycled views are reused.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassNameEntity;

import java.util.List;

/**
 * Grid of sub-category names. Same contract as ClassNameAdatper, without a highlighted cell.
 */
public class ClassContentAdatper extends BaseAdapter {
    /**
     * The list is null until setmList is called. getCount treats null as 0, so an unset adapter
     * shows nothing.
     */
    List<ClassNameEntity> mList;

    Context context;

    public ClassContentAdatper(Context context) {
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
        // The row position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflating with the parent but without attaching gives the cell the parent's layout
            // params. The AdapterView attaches the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_list_centent, parent, false);
        }
        // The title is looked up on every call, including for recycled views, since no view holder
        // is kept.
        TextView title = convertView.findViewById(R.id.title);
        title.setText(mList.get(position).getName());
        return convertView;
    }

    /**
     * Keeps the caller's list by reference, as ClassNameAdatper does.
     */
    public void setmList(List<ClassNameEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * clear() empties the list the caller passed in, because it is held by reference. With no list
     * set yet, nothing happens.
     */
    public void removeList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }
}
