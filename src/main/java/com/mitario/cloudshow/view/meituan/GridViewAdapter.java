package com.mitario.cloudshow.view.meituan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitario.cloudshow.Const;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassNameEntity;
import com.mitario.cloudshow.view.sample.XBaseViewHolder;

import java.util.List;

/**
 * One page of the home category pager: the entries pageIndex * pageSize up to pageSize further of
 * the whole list. getItem returns the ClassNameEntity itself. The categories carry no picture, so
 * the icons come from Const.SY_FL_IMAGE by the entry's place in the whole list.
 */
public class GridViewAdapter extends BaseAdapter {

    private List<ClassNameEntity> mDatas;
    private Context context;
    private int curIndex;
    private int pageSize;

    public GridViewAdapter(Context context, List<ClassNameEntity> mDatas, int curIndex, int pageSize) {
        this.context = context;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        }
        return Math.max(0, Math.min(pageSize, mDatas.size() - curIndex * pageSize));
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sy_fl_list, parent, false);
        }
        ImageView image = XBaseViewHolder.get(convertView, R.id.sy_fl_image);
        TextView name = XBaseViewHolder.get(convertView, R.id.sy_fl_name);
        int index = position + curIndex * pageSize;
        image.setImageResource(Const.SY_FL_IMAGE[index % Const.SY_FL_IMAGE.length]);
        name.setText(mDatas.get(index).getName());
        return convertView;
    }
}
