/*
 * Binds the item_ck_server row layout. The constructor maps the root, qb_layout and fu_name into
 * three slots and exposes the last two. It then marks its single dirty bit, which the next
 * executeBindings clears without writing any view. Every static inflate and bind overload ends up
 * in bind(View, DataBindingComponent), which checks the root's layout tag before building a
 * binding.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitario.cloudshow.R;

/**
 * Binding for R.layout.item_ck_server. The layout declares no variable; the name and the row are
 * only exposed.
 */
public class ItemCkServerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to binding slot for the views that mapBindings finds by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView fuName;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final RelativeLayout qbLayout;

    static {
        // Slot 0 is the root, found by its layout tag; slots 1 and 2 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qb_layout, 1);
        sViewsWithIds.put(R.id.fu_name, 2);
    }

    public ItemCkServerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit. invalidateAll below replaces it with 1, so hasPendingBindings is true
        // from construction until the first executeBindings.
        this.mDirtyFlags = -1;
        // 3 is the slot count: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fuName = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's "layout/item_ck_server_0" tag once mapBindings has used it to find
        // slot 0.
        this.mboundView0.setTag(null);
        this.qbLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding has. Any nonzero value counts as pending.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The flags are read under the same lock that executeBindings and invalidateAll use.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There is no variable, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable, so every variable id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemCkServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCkServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and, if attachToRoot is true, attach it to root.
        return (ItemCkServerBinding) DataBindingUtil.inflate(inflater, R.layout.item_ck_server, root, attachToRoot, bindingComponent);
    }

    public static ItemCkServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCkServerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row has no layout params from a container. It then
        // goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_ck_server, null, false), bindingComponent);
    }

    public static ItemCkServerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCkServerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from item_ck_server.
        if ("layout/item_ck_server_0".equals(view.getTag())) {
            // Only a root carrying the layout tag reaches the constructor.
            return new ItemCkServerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
