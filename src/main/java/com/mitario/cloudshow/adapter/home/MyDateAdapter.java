/*
 * Lists SetDataEntity date ranges as ItemOptionView rows titled from start to end, and opens
 * DeleteDateActivity when a row is tapped. The tapped row's key_id, start and end are passed as
 * String extras named kid, start and end. setmList swaps the data, removeList clears it and
 * addAllData appends to it, each followed by notifyDataSetChanged.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvatra.framework.view.ItemOptionView;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.mine.DeleteDateActivity;
import com.mitario.cloudshow.entity.home.SetDataEntity;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.List;

public class MyDateAdapter extends BaseAdapter {
    List<SetDataEntity> mList;

    Context context;

    public MyDateAdapter(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_time, parent, false);
        }

        final SetDataEntity bean = mList.get(position);

        ItemOptionView my_time=XBaseViewHolder.get(convertView,R.id.my_time);
        // The title joins the formatted start and end dates with a joining word between them.
        my_time.setTitle(bean.getStart_date_format()+"到"+bean.getEnd_date_format());
        // A new listener is set on every bind, replacing the previous row's listener, so a
        // recycled row always opens its current bean.
        my_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeleteDateActivity.class);
                // Concatenating with "" turns each value into a String extra; a null value becomes
                // the text null.
                intent.putExtra("kid",""+bean.getKey_id());
                intent.putExtra("start",""+bean.getStart_date_format());
                intent.putExtra("end",""+bean.getEnd_date_format());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public List<SetDataEntity> getmList() {
        return mList;
    }

    public void setmList(List<SetDataEntity> mList) {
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
     * Appends to the list from setmList, which must have been set first.
     */
    public void addAllData(List<SetDataEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }
}
