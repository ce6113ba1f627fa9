/*
 * Generic view holder that stores its adapter and context, makes itself the click listener of the
 * item view, and leaves binding and click handling to subclasses through empty hooks.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class XViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected RecyclerView.Adapter adapter;
    protected Context mContext;

    public XViewHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        // Uses the parent itself as the item view rather than inflating a layout.
        this((View) parent, adapter);
    }

    public XViewHolder(ViewGroup parent, @LayoutRes int resource, RecyclerView.Adapter adapter) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
        this.adapter = adapter;
        this.mContext = parent.getContext();
        itemView.setOnClickListener(this);
    }

    public XViewHolder(View parent, RecyclerView.Adapter adapter) {
        super(parent);
        this.adapter = adapter;
        this.mContext = parent.getContext();
        itemView.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    public void onBindViewHolder(T itemData) {

    }

    /**
     * 刷新整条数据
     */
    public void notifyDataSetChanged() {
        // Rebinds every item of the adapter, not only this holder's.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {

    }
}
