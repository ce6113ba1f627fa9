/*
 * Gives typed access to the views of the item_my_contract row layout: a LinearLayout container,
 * three TextViews and the root. It writes no data to them, because executeBindings only clears
 * mDirtyFlags, so any view content must be set by outside code through the public fields. inflate
 * and bind create the object from the layout root after checking its tag, and the constructor maps
 * the views and calls invalidateAll.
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
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.ContractEntity;

public class ItemMyContractBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * All four views come by id into slots 1 to 4; only the root at slot 0 is found by tag.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.my_contract_layout, 1);
        sViewsWithIds.put(R.id.contract_xy, 2);
        sViewsWithIds.put(R.id.tv_orderState, 3);
        sViewsWithIds.put(R.id.contract_content, 4);
    }
    // views
    public final TextView contractContent;
    public final TextView contractXy;
    private final LinearLayout mboundView0;
    public final LinearLayout myContractLayout;
    public final TextView tvOrderState;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMyContractBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 slots are the root plus the four views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contractContent = (TextView) bindings[4];
        this.contractXy = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root had a mapping tag to clear; the four views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.myContractLayout = (LinearLayout) bindings[1];
        this.tvOrderState = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 makes hasPendingBindings true until the next pass, which only clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings runs, because the flags start
            // at -1L and are then set to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for BR.contract whatever object is passed, and there is no cast, so a value
        // of the wrong type never throws here.
        boolean variableSet = true;
        switch (variableId) {
            // the contract variable is accepted but not bound to any view
            case BR.contract :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContract(ContractEntity Contract) {
    }
    public ContractEntity getContract() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock but not otherwise used, since no view in this
        // layout is bound to data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemMyContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_contract with the given parent and attach flag.
        return (ItemMyContractBinding)DataBindingUtil.<ItemMyContractBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_my_contract, root, attachToRoot, bindingComponent);
    }
    public static ItemMyContractBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then checks the root
        // tag.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_my_contract, null, false), bindingComponent);
    }
    public static ItemMyContractBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyContractBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker, or a RuntimeException names the tag found.
        if (!"layout/item_my_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyContractBinding(bindingComponent, view);
    }
}
