/*
 * Fills a category list with one title per ClassNameEntity. The selected row gets a white
 * background and the others get bgColor. The selection lives in type, which is set by the
 * constructor or by setType, and setType redraws. setmList replaces the data, removeList clears it
 * and addAllData appends to it, each followed by notifyDataSetChanged.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassNameEntity;

import java.util.List;

public class ClassNameAdatper extends BaseAdapter {
    List<ClassNameEntity> mList;
    /**
     * Selected key_id; stays 0 when the one-argument constructor is used.
     */
    private int type = 0;

    Context context;

    public ClassNameAdatper(Context cotext) {
        this.context = cotext;
    }

    public ClassNameAdatper(Context cotext, int type) {
        this.context = cotext;
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_list, parent, false);
        }

        ClassNameEntity bean = mList.get(position);
        TextView title = convertView.findViewById(R.id.title);
        title.setText(bean.getName());

        // With type 0 only position 0 is painted white. Otherwise the row whose key_id equals type
        // is white. Every other row gets bgColor.
        if(type==0){
            // Every branch sets a color, so a recycled row never keeps an earlier white highlight.
            if(position==0){
                title.setBackgroundColor(Color.WHITE);
            }else{
                title.setBackgroundColor(context.getResources().getColor(R.color.bgColor));
            }
        }else{
            // With type 5, the row whose key_id is 5 turns white. If no row has that key, no row
            // is highlighted.
            if(type==bean.getKey_id()){
                title.setBackgroundColor(Color.WHITE);
            }else{
                title.setBackgroundColor(context.getResources().getColor(R.color.bgColor));
            }
        }

        return convertView;
    }

    public List<ClassNameEntity> getmList() {
        return mList;
    }

    public void setmList(List<ClassNameEntity> mList) {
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
     * Appends to the list given to setmList, so setmList must run first.
     */
    public void addAllData(List<ClassNameEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight and redraws: setType(3) whitens the row with key_id 3 and returns the
     * rest to bgColor.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
