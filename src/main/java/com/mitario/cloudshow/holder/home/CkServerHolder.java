/*
 * Shows one service type name in a list row and reports a tap on it over EventBus. Binding stores
 * the entity's key_id as a string. A click on qb_layout posts that id in a DJ_YY event.
 */
package com.mitario.cloudshow.holder.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ServerContentEntity;

import org.greenrobot.eventbus.EventBus;

public class CkServerHolder extends XViewHolder<ServerContentEntity> {
    protected TextView fuName;
    private String id;
    protected RelativeLayout qbLayout;
    protected View rootView;


    public CkServerHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_ck_server,adapter);
        // initView runs once per holder, so the click listener is set once and reused across
        // binds.
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(ServerContentEntity itemData) {
        super.onBindViewHolder(itemData);
        fuName.setText(itemData.getType());
        // The id is kept at bind time because onClick gets only the view, not the item data.
        id = ""+itemData.getKey_id();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.qb_layout){

            EventEntity eventEntity = new EventEntity(EventEntity.DJ_YY,id);
            // post is not sticky, so only subscribers registered at this moment receive the id.
            EventBus.getDefault().post(eventEntity);
        }


    }

    private void initView(View rootView) {
        fuName = rootView.findViewById(R.id.fu_name);
        qbLayout = rootView.findViewById(R.id.qb_layout);
        qbLayout.setOnClickListener(this);
    }
}
