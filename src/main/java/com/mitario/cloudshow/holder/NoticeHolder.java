/*
 * Shows one notice group row: the entity is bound into item_my_notice and its content list fills a
 * nested grid, whose cells open NoticeInfoActivity for the tapped notice. Each bind builds a fresh
 * grid adapter and click listener, so a recycled row shows and opens only the current item's
 * notices. The constructor only keeps the context and binding; the grid view is fetched from the
 * binding at bind time.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.adapter.home.TongGaoridAdapter;
import com.mitario.cloudshow.databinding.ItemMyNoticeBinding;
import com.mitario.cloudshow.entity.mine.MyTongGaoEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

import org.xutils.common.util.LogUtil;

/**
 *通告
 */
public class NoticeHolder extends XViewHolder<MyTongGaoEntity> {

    private ItemMyNoticeBinding binding;
    private Context context;
    private TongGaoridAdapter tongGaoridAdapter;
    private XGridViewForScrollView tong_gao;

    public NoticeHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_my_notice,adapter);
        context = parent.getContext();
        binding = DataBindingUtil.bind(itemView);

    }

    @Override
    public void onBindViewHolder(MyTongGaoEntity itemData) {
        super.onBindViewHolder(itemData);
        binding.setMyNotice(itemData);
        tong_gao = binding.tongGao;
        tongGaoridAdapter = new TongGaoridAdapter(context);
        tong_gao.setAdapter(tongGaoridAdapter);

        tongGaoridAdapter.setList(itemData.getContent());

        //跳转通告
        tong_gao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell's item is read back from the grid's own adapter by position; the cast
                // expects those entries to be ContentBean objects.
                MyTongGaoEntity.ContentBean myTongGaoBean = (MyTongGaoEntity.ContentBean) parent.getAdapter().getItem(position);
                LogUtil.e("通告详情 = "+myTongGaoBean.toString());
                Intent intent = new Intent(context, NoticeInfoActivity.class);
                // The key id travels as a string extra named id; for example key id 15 becomes
                // "15".
                intent.putExtra("id",  ""+myTongGaoBean.getKey_id());
                LogUtil.e("通告id = "+myTongGaoBean.getKey_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
