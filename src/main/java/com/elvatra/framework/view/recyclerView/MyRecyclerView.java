/*
 * RecyclerView subclass that adds no behavior. Layout inflation calls the (Context, AttributeSet)
 * constructor, so this view can be declared in XML.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * XRecyclerView 内部使用的 RecyclerView
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
