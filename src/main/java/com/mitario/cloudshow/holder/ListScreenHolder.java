/*
 * Row holder for classify_list_centent_screen that looks up the row's picture and text views but
 * fills none of them on bind. Only title_layout gets a click listener, and a tap on it opens
 * NoticeInfoActivity without extras.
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
import com.mitario.cloudshow.activity.home.NoticeInfoActivity;
import com.mitario.cloudshow.entity.MenuEntity;

public class ListScreenHolder extends XViewHolder<MenuEntity> {
    private Context context;

    public ListScreenHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.classify_list_centent_screen, adapter);
        context = parent.getContext();
         // Lookups run here, after super(...) has inflated the layout into itemView.
         picture = itemView.findViewById(R.id.picture);
         name= itemView.findViewById(R.id.name);
         money = itemView.findViewById(R.id.money);
         number = itemView.findViewById(R.id.number);
         site = itemView.findViewById(R.id.site);
        title_layout = itemView.findViewById(R.id.title_layout);
        title_layout.setOnClickListener(this);
    }


    private View title_layout;
    private ImageView picture;
    private TextView name;
    private TextView money;
    private TextView number;
    private TextView site;
    private TextView occupation;
    @Override
    public void onBindViewHolder(MenuEntity itemData) {
        super.onBindViewHolder(itemData);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.title_layout) {
            // Unlike ListScreenYrHolder, no id extra is passed, so the notice screen opens without
            // a notice id.
            context.startActivity(new Intent(context,NoticeInfoActivity.class));
        }
    }
}
