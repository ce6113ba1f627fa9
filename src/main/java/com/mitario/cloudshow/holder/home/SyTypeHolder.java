/*
 * Shows one category name in an option row and acts on a click by the category's children. A
 * category with children opens another SyTypeActivity for its sub-levels. One without children is
 * posted as a sticky SY_TYPE event carrying the entity. The holder also has an EventBus handler
 * that stores the number from CSO events in type.
 */
package com.mitario.cloudshow.holder.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.activity.home.SyTypeActivity;
import com.mitario.cloudshow.entity.EventEntity;
import com.mitario.cloudshow.entity.home.ClassNameEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class SyTypeHolder extends XViewHolder<ClassNameEntity> {
    private Context context;
    protected ItemOptionView tvAreaName;
    private ClassNameEntity classNameEntity;
    /**
     * type is written only by the CSO handler below.
     */
    private int type;


    public SyTypeHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_area,adapter);
        context=parent.getContext();
        tvAreaName = itemView.findViewById(R.id.tv_area_name);
    }

    @Override
    public void onBindViewHolder(ClassNameEntity itemData) {
        super.onBindViewHolder(itemData);
        // The entity is kept because onClick has no access to the item data.
        classNameEntity = itemData;

        tvAreaName.setTitle(itemData.getName());
    }
    /**
     * This handler receives events only while the holder object is registered with EventBus, and
     * it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.CSO:
                // The cast needs the CSO message to be an Integer; any other type throws
                // ClassCastException.
                type = (Integer) eventEntity.getMsg();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtil.e("类型id = "+classNameEntity.getKey_id()+"  名字 "+classNameEntity.getName()+" "+classNameEntity.getChildren_num());

        // onClick does not check the view id, so every click delivered here takes this path. For
        // example children_num 3 opens a SyTypeActivity titled with the name and with the key_id
        // as "parentid", and children_num 0 posts the event.
        if (classNameEntity != null && classNameEntity.getChildren_num() > 0) {
            Intent intent = new Intent(mContext, SyTypeActivity.class);
            intent.putExtra("title", classNameEntity.getName() + "");
            intent.putExtra("parentid", classNameEntity.getKey_id() + "");
            mContext.startActivity(intent);
        } else {
            EventEntity eventEntity = new EventEntity(EventEntity.SY_TYPE, classNameEntity);

            // Sticky posting keeps the chosen category available to a subscriber that registers
            // after this click.
            EventBus.getDefault().postSticky(eventEntity);
        }



    }
}
