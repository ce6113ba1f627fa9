/*
 * Binds the item_account layout, a RelativeLayout with three text views, to public fields. The
 * static table places tv1, tv_time and tv_money in slots 1 to 3 of the array mapBindings fills,
 * and the constructor casts those slots. A dirty-flag field records whether a pass is pending.
 * invalidateAll raises it and executeBindings clears it under the same lock. Every inflate
 * overload ends in the constructor, either through DataBindingUtil or through bind and its tag
 * check.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.MyMoneyInfoEntity;

public class ItemAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null since there are no included layouts to map.
        sIncludes = null;
        // Slots come from this table, not from field order. tvMoney is declared before tvTime but
        // takes slot 3 while tvTime takes 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
    }

    public final TextView tv1;
    public final TextView tvMoney;
    public final TextView tvTime;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots hold the root at 0 and the three mapped views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.tv1 = (TextView) bindings[1];
        this.tvMoney = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[2];
        setRootTag(root);
        // Makes the first pass run, since it sets the flags to 0x2 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass has been requested but not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // myMoneyInfo is the only id accepted; others return false.
        switch (variableId) {
            case BR.myMoneyInfo:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMyMoneyInfo(@Nullable MyMoneyInfoEntity myMoneyInfo) {
    }

    public MyMoneyInfoEntity getMyMoneyInfo() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock means a flag raised afterwards survives for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAccountBinding)DataBindingUtil.<ItemAccountBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then bind verifies that the root carries this
        // layout's tag.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_account, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any tag other than this layout's, null included, because equals is called on
        // the literal.
        if (!"layout/item_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountBinding(bindingComponent, view);
    }
}
