package com.mitario.cloudshow.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds child views of an adapter row once and keeps them in the row's tag, so later calls for the
 * same id skip findViewById. A row whose tag is already taken (data-binding layouts tag their root
 * with "layout/..._0") is searched every time instead.
 */
public class XBaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        Object tag = convertView.getTag();
        if (tag != null && !(tag instanceof SparseArray)) {
            return (T) convertView.findViewById(id);
        }
        SparseArray<View> viewHolder = (SparseArray<View>) tag;
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
