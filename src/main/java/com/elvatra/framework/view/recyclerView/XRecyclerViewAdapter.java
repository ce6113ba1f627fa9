/*
 * Maps item classes to holder classes and creates holders by reflection. Each distinct holder
 * class gets an int view type equal to its index in viewTypes. Positions cover header items first
 * and then data items, so with 2 header items position 5 shows data item 3.
 */
package com.elvatra.framework.view.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按数据的类型选择 XViewHolder 的 Adapter，头部数据在前，列表数据在后
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter<XViewHolder> {

    private Map<Class<?>, Class<? extends XViewHolder>> holders = new LinkedHashMap<>();
    /**
     * bindHolder(A, HA), bindHolder(B, HA), bindHolder(C, HC) gives [HA, HC], so A and B items use
     * type 0 and C items type 1.
     */
    private List<Class<? extends XViewHolder>> viewTypes = new ArrayList<>();
    private List header = new ArrayList();
    private List data = new ArrayList();
    /**
     * Only stored here; XRecyclerEntityView sets it, and others read it through isLoadMore.
     */
    private boolean loadMore;

    /**
     * 绑定数据类型与 ViewHolder，ViewHolder 需要构造方法 (ViewGroup, RecyclerView.Adapter)
     */
    public void bindHolder(Class<?> itemClass, Class<? extends XViewHolder> holderClass) {
        holders.put(itemClass, holderClass);
        if (!viewTypes.contains(holderClass)) {
            viewTypes.add(holderClass);
        }
    }

    /**
     * 头部数据，刷新列表时保留
     */
    public void setHeader(List header) {
        // Keeps the caller's list itself, whereas setData copies.
        this.header = header == null ? new ArrayList() : header;
        notifyDataSetChanged();
    }

    public void setData(List data) {
        // Copied, so addData appends to the adapter's own list and never to the caller's.
        this.data = data == null ? new ArrayList() : new ArrayList(data);
        notifyDataSetChanged();
    }

    public void addData(List data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    private Object getItem(int position) {
        return position < header.size() ? header.get(position) : data.get(position - header.size());
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Walks up the superclass chain, so a subclass of a bound class uses that class's holder.
        // Interfaces are not checked, and an item with no bound class throws.
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            if (holders.containsKey(type)) {
                return viewTypes.indexOf(holders.get(type));
            }
        }
        throw new IllegalStateException("No holder bound for " + item.getClass().getName());
    }

    @Override
    public XViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // getConstructor finds only public constructors, so the holder's constructor must be
            // public. Any failure becomes an IllegalStateException naming the holder class.
            return viewTypes.get(viewType).getConstructor(ViewGroup.class, RecyclerView.Adapter.class).newInstance(parent, this);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + viewTypes.get(viewType).getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(XViewHolder holder, int position) {
        holder.onBindViewHolder(getItem(position));
    }

    @Override
    public int getItemCount() {
        return header.size() + data.size();
    }
}
