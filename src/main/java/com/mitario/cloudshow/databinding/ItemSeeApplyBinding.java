/*
 * Maps the item_see_apply layout into fields for a RelativeLayout, a SimpleDraweeView, an
 * ImageView and a TextView, with no value bound into them. Instances come from the static inflate
 * and bind methods, and bind checks the root tag first. The constructor marks the binding dirty,
 * and executeBindings just takes and clears mDirtyFlags, which is the state hasPendingBindings
 * reads.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.SeeApplyEntity;

public class ItemSeeApplyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are filled by id, in the order qb_layout, icon_img, tv_name, iv_isV; slot 0
        // is the root.
        sViewsWithIds.put(R.id.qb_layout, 1);
        sViewsWithIds.put(R.id.icon_img, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_isV, 4);
    }
    @NonNull
    public final SimpleDraweeView iconImg;
    @NonNull
    public final ImageView ivIsV;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout qbLayout;
    @NonNull
    public final TextView tvName;
    /**
     * All bits are set at start, so a pending bind is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSeeApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root and the four ids; if the layout's view types differ, the casts
        // below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconImg = (SimpleDraweeView) bindings[2];
        this.ivIsV = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qbLayout = (RelativeLayout) bindings[1];
        this.tvName = (TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil can find it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets 0x2 and schedules a pass, which only resets the flags since nothing is
                // bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.seeApply :
                // the layout does not bind this variable
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSeeApply(@Nullable SeeApplyEntity SeeApply) {
    }
    @Nullable
    public SeeApplyEntity getSeeApply() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is the whole effect of a pass; afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static ItemSeeApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSeeApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemSeeApplyBinding) DataBindingUtil.inflate(inflater, R.layout.item_see_apply, root, attachToRoot,
                bindingComponent);
    }

    public static ItemSeeApplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSeeApplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and passing the view to bind applies the same tag check that an
        // external caller of bind gets.
        return bind(inflater.inflate(R.layout.item_see_apply, null, false), bindingComponent);
    }

    public static ItemSeeApplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSeeApplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, including one with a null tag, triggers a
        // RuntimeException instead of a binding.
        if (!"layout/item_see_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSeeApplyBinding(bindingComponent, view);
    }
}
