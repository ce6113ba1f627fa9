/*
 * Backs a list that shows one row per ContentBean: a head image taken from the first entry of its
 * comma-separated path, plus type, required headcount and price text. setList only swaps the list
 * reference and does not redraw, so the caller must call notifyDataSetChanged after it. getCount
 * returns 0 while no list is set.
 */
package com.mitario.cloudshow.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.MyTongGaoEntity;
import com.mitario.cloudshow.utils.ImageLoadUtils;
import com.mitario.cloudshow.view.sample.XBaseViewHolder;

import java.util.List;

public class TongGaoridAdapter extends BaseAdapter {
    private Context context;
    private List<MyTongGaoEntity.ContentBean> list;

    public TongGaoridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MyTongGaoEntity.ContentBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates with no parent, so the row's root layout params from the XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_tong_gao, null);
        }
        ImageView iv_head = XBaseViewHolder.get(view, R.id.iv_head);
        TextView my_notice_type = XBaseViewHolder.get(view, R.id.my_notice_type);
        TextView my_notice_number = XBaseViewHolder.get(view, R.id.my_notice_number);
        TextView my_notice_money = XBaseViewHolder.get(view, R.id.my_notice_money);
        MyTongGaoEntity.ContentBean contentBean = list.get(i);
        String path = contentBean.getPath();
        // Starts empty, so a missing path still reaches imageLoad, as an empty string.
        String tp = "";
        if (!TextUtils.isEmpty(path)) {
            // Example: "a.jpg,b.jpg" gives "a.jpg". A path of "," splits to an empty array,
            // because Java drops trailing empty strings, so tp stays "".
            String[] split = path.split(",");
            if (split.length > 0) {
                tp = split[0];
            }
        }
        ImageLoadUtils.imageLoad(context,iv_head,tp);
        // Each text field gets a fixed label prefix followed by the raw entity value.
        my_notice_type.setText("商演类型: " + contentBean.getType());
        my_notice_number.setText("所需人数： " + contentBean.getNeednum());
        my_notice_money.setText("雇佣金额: " + contentBean.getPrice());
        return view;
    }
    public void setList(List<MyTongGaoEntity.ContentBean> list) {
        this.list = list;
    }
}
