/*
 * Builds a calendar of day cells numbered 1 to tian, each marked with an occupancy code. setmList
 * turns booked ranges into codes, and getView paints the left and right halves of each cell from
 * that code. The list is created once in the constructor, changed in place by setmList, and
 * emptied by removeList.
 */
package com.mitario.cloudshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.SetDataEntity;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DataAdatper extends BaseAdapter {

    List<SetDataEntity> mList ;
    Context context ;

    /**
     * Creates tian entries with days 1 through tian. For example, tian 30 gives days 1 to 30, and
     * a tian of zero or less gives an empty list.
     */
    public DataAdatper(Context context, int tian) {
        this.context = context;
        List<SetDataEntity> list = new ArrayList<>();
        for (int i = 0; i < tian; i++) {
            SetDataEntity data = new SetDataEntity();
            data.setTian(i+1);
            list.add(data);
        }
        mList = list;
    }

    @Override
    public int getCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_data, viewGroup, false);
        }
        TextView  rq  = XBaseViewHolder.get(view,R.id.rq);
        TextView  zuo  = XBaseViewHolder.get(view,R.id.zuo);
        TextView  you  = XBaseViewHolder.get(view,R.id.you);
        SetDataEntity bean = mList.get(position);

        // Occupancy code 1 greys the left half, 2 the right half and 3 both. Any other value
        // paints both halves the accent color, as does code 1 or 2 the half it leaves free.
        if(bean.getZhanyong()==1){
            zuo.setBackgroundColor(context.getResources().getColor(R.color.textColorb2b2b2));
            you .setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if(bean.getZhanyong()==2){
            zuo .setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            you .setBackgroundColor(context.getResources().getColor(R.color.textColorb2b2b2));
        }else if(bean.getZhanyong()==3){
            zuo.setBackgroundColor(context.getResources().getColor(R.color.textColorb2b2b2));
            you .setBackgroundColor(context.getResources().getColor(R.color.textColorb2b2b2));
        } else  {
            zuo .setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            you .setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The day number is shown as text. Prepending an empty string avoids setText(int), which
        // would treat the number as a resource id.
        rq.setText(""+bean.getTian());

        return view;
    }


    public List<SetDataEntity> getmList() {
        return mList;
    }

    /**
     * Sets the code on every entry whose day equals tian. A later range overwrites an earlier code
     * for the same day.
     */
    private void setmlist(int tian,int zhanyong){
        for (int j = 0; j < mList.size(); j++) {
            if(mList.get(j).getTian()==tian){
                mList.get(j).setZhanyong(zhanyong);
            }
        }
    }

    /**
     * Marks the days in each range from start_day to end_day. With start_time 14 and end_time 10
     * over days 3 to 5, day 3 gets code 2, day 4 gets 3 and day 5 gets 1. A one-day range gets 2
     * when it starts at 12 or later, 1 when it ends at 12 or earlier, and 3 otherwise; for
     * example, 9 to 18 gives 3. Days missing from the list are skipped.
     */
    public void setmList(List<SetDataEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            int start=list.get(i).getStart_day();
            int end = list.get(i).getEnd_day();
            int start_time=list.get(i).getStart_time();
            int end_time=list.get(i).getEnd_time();
            for (int j = start; j <=end; j++) {
                if(end==start){
                    if (start_time>=12){
                        setmlist(start,2);
                    }else if (end_time<=12){
                        setmlist(start,1);
                    }else{
                        setmlist(start,3);
                    }
                }else if(j==start){
                    if (start_time>=12){
                        setmlist(start,2);
                    }else{
                        setmlist(start,3);
                    }
                }else if (j==end){
                    if (end_time<12){
                        setmlist(end,1);
                    }else{
                        setmlist(end,3);
                    }
                }else{
                    setmlist(j,3);
                }
            }
        }
        // Refreshes only once, after every range has been applied.
        this.notifyDataSetChanged();
    }

    /**
     * Clears the list but keeps the same object, so the count becomes zero until entries are added
     * again.
     */
    public void removeList() {
        if(mList!=null){
            mList.clear();
            this.notifyDataSetChanged();
        }
    }
}
