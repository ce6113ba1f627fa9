/*
 * Row holder for classify_list_centent that binds nothing beyond the base class. Its click handler
 * opens ClassifyScreenActivity with no extras when the clicked view has the id title. This class
 * attaches no listener to that view itself.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.server.ClassifyScreenActivity;
import com.mitario.cloudshow.entity.MenuEntity;

public class ListCententHolder extends XViewHolder<MenuEntity> {
    private Context context;

    public ListCententHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.classify_list_centent, adapter);
        context = parent.getContext();
    }

    private ImageView one;
    private TextView two;

    @Override
    public void onBindViewHolder(MenuEntity itemData) {
        super.onBindViewHolder(itemData);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No extras are passed, so the target screen receives nothing about the tapped menu entry.
        if (v.getId() == R.id.title) {
            context.startActivity(new Intent(context, ClassifyScreenActivity.class));
        }
    }
}
