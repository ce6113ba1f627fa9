package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.PhotoEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

/**
 * Binding for R.layout.item_photo. The photo variable is not bound to any view; the time text and
 * the image grid are exposed for the caller to fill.
 */
public class ItemPhotoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final XGridViewForScrollView gridView;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView tvTime;

    static {
        // Slot 0 is the root, found by its layout tag; slots 1 and 2 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.gridView, 2);
    }

    public ItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridView = (XGridViewForScrollView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The photo variable is accepted but not bound. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.photo:
                return true;
            default:
                return false;
        }
    }

    /**
     * The argument is ignored, and getPhoto returns null regardless.
     */
    public void setPhoto(PhotoEntity Photo) {
    }

    public PhotoEntity getPhoto() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No view reads a bound value, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemPhotoBinding) DataBindingUtil.inflate(inflater, R.layout.item_photo, root, attachToRoot, bindingComponent);
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_photo, null, false), bindingComponent);
    }

    public static ItemPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from item_photo.
        if ("layout/item_photo_0".equals(view.getTag())) {
            return new ItemPhotoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
