/*
 * Shows one area name per row and reacts to taps. If the tapped area is not the last level, it
 * opens AreaActivity for that area's children. Otherwise it posts a sticky WAN_CHENG event that
 * carries the area inside a ChengShiEntity. A type value received through a CSO event is passed on
 * as an extra, so the next level gets it.
 */
package com.mitario.cloudshow.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.AreaActivity;
import com.mitario.cloudshow.entity.AreaEntity;
import com.mitario.cloudshow.entity.ChengShiEntity;
import com.mitario.cloudshow.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaHolder extends XViewHolder<AreaEntity> {

    private Context context;

    public AreaHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_area, adapter);
        context = parent.getContext();
        // This lookup relies on the super constructor having inflated item_area into itemView.
        tvAreaName = itemView.findViewById(R.id.tv_area_name);
    }

    protected ItemOptionView tvAreaName;

    /**
     * This is the entity from the most recent bind, so onClick always acts on the area the row
     * currently shows.
     */
    private AreaEntity areaEntity;

    @Override
    public void onBindViewHolder(AreaEntity itemData) {
        super.onBindViewHolder(itemData);
        areaEntity = itemData;
        tvAreaName.setTitle(itemData.getArea_name());
    }

    /**
     * It stays 0 until a CSO event is delivered to EventBus() below.
     */
    private int type;

    /**
     * ThreadMode.MAIN delivers on the main thread. For CSO events the msg is cast to Integer and
     * unboxed, so it must be a non-null Integer or the cast or unboxing throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.CSO:
                type = (Integer) eventEntity.getMsg();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // equals is called on level_end itself, so a bound area must have a non-null level_end.
        if (areaEntity != null && areaEntity.getLevel_end().equals("0")) {
            // not the last level yet: open the next level of areas
            Intent intent = new Intent(mContext, AreaActivity.class);
            intent.putExtra("title", areaEntity.getArea_name());
            intent.putExtra("parentid", areaEntity.getArea_id());
            // This forwards the type from the last CSO event so the next level's screen receives
            // the same value.
            intent.putExtra("type", type);
            mContext.startActivity(intent);
        } else {
            ChengShiEntity chengShiEntity = new ChengShiEntity();
            chengShiEntity.setArea(areaEntity);
            EventEntity eventEntity = new EventEntity(EventEntity.WAN_CHENG, chengShiEntity);
            // postSticky keeps the event on the bus, so a subscriber that registers afterwards
            // still receives it.
            EventBus.getDefault().postSticky(eventEntity);
        }
    }
}
