/*
 * Backs a list or grid of one-line labels, each showing the type text of a ServerContentEntity,
 * with exactly one position drawn as highlighted. The highlighted position is the field type,
 * which setType moves, and every change redraws through notifyDataSetChanged. setmList keeps the
 * caller's list by reference, and the remove and add helpers then change that same list in place.
 * addData and addAllData need setmList to have been called first, because they use mList directly.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ServerContentEntity;
import com.mitario.cloudshow.utils.XBaseViewHolder;

import java.util.List;

public class TongGaoAdapter extends BaseAdapter {

    Context context;
    List<ServerContentEntity> mList;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until setType
     * changes it. A negative or out-of-range value highlights no row.
     */
    int type = 0;

    public TongGaoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params, while
            // ListView still adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yy_tong_gao, parent, false);
        }
        ServerContentEntity bean=mList.get(position);
        TextView title_tong_gao = XBaseViewHolder.get(convertView, R.id.title_tong_gao);
        // Both branches set both the background and the text colour, because a recycled
        // convertView keeps the styling from the row it showed before.
        if (type == position) {
            title_tong_gao.setBackgroundResource(R.drawable.bg_tong_gao_h);
            title_tong_gao.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            title_tong_gao.setBackgroundResource(R.drawable.bg_tong_gao_q);
            title_tong_gao.setTextColor(context.getResources().getColor(R.color.textColor333333));
        }
        title_tong_gao.setText(bean.getType());
        return convertView;
    }

    public List<ServerContentEntity> getmList() {
        return mList;
    }

    public void setmList(List<ServerContentEntity> mList) {
        this.mList = mList;
        // Stores the reference without copying, so later edits by the caller show up after the
        // next redraw.
        notifyDataSetChanged();
    }

    public void removeList() {
        if (mList != null) {
            // Clears the shared list object itself, so the caller's list is emptied as well.
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every entry whose key_id equals id, not just the first one.
     */
    public void sanChu(int id) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getKey_id() == id) {
                // The i-- makes the next pass recheck the slot that the shifted element now fills.
                // For ids [5,5,7] and id 5: i=0 removes, i becomes -1 then 0 and removes the
                // second 5, and then the 7 at index 0 is kept.
                mList.remove(i--);
                notifyDataSetChanged();
            }
        }
    }

    public void addAllData(List<ServerContentEntity> bean) {
        mList.addAll(bean);
        notifyDataSetChanged();
    }

    public void addData(ServerContentEntity bean) {
        mList.add(bean);
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
