/*
 * Holds one row of the screen_list layout for a MenuEntity. The constructor keeps the parent's
 * context and finds the screen_type text view, while binding and clicks go straight to the
 * XViewHolder base, so no text is written into the row here.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.MenuEntity;

public class ScreenHolder extends XViewHolder<MenuEntity> {

    private Context context;
    private TextView screen_type;

    public ScreenHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.screen_list,adapter);
        context = parent.getContext();
        screen_type = itemView.findViewById(R.id.screen_type);

    }

    @Override
    public void onBindViewHolder(MenuEntity itemData) {
        super.onBindViewHolder(itemData);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
