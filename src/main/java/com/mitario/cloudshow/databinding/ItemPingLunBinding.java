/*
 * Maps the item_ping_lun layout into fields for a SimpleDraweeView, an ImageView, three TextViews
 * and a plain View, with no value bound into them. The static inflate and bind methods create the
 * instance after checking the root tag, and the constructor marks it dirty. executeBindings only
 * clears that state and writes nothing to the views, so mDirtyFlags mainly serves
 * hasPendingBindings.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.MyPingLunEntity;

public class ItemPingLunBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every child is found by id, in slots 1 to 6 of the array mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.img_uimg, 1);
        sViewsWithIds.put(R.id.tv_uname, 2);
        sViewsWithIds.put(R.id.xian, 3);
        sViewsWithIds.put(R.id.iv_renzheng, 4);
        sViewsWithIds.put(R.id.tv_add_time, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    @NonNull
    public final SimpleDraweeView imgUimg;
    @NonNull
    public final ImageView ivRenzheng;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvUname;
    @NonNull
    public final View xian;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemPingLunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root plus the six ids above; a view of another type in the layout
        // makes its cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgUimg = (SimpleDraweeView) bindings[1];
        this.ivRenzheng = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; tags on the id-mapped children are left as they are.
        this.mboundView0.setTag(null);
        this.tvAddTime = (TextView) bindings[5];
        this.tvContent = (TextView) bindings[6];
        this.tvUname = (TextView) bindings[2];
        this.xian = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 makes hasPendingBindings true and asks for a pass even though no
                // view depends on it.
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
            case BR.pingLun :
                // the layout does not bind this variable
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPingLun(@Nullable MyPingLunEntity PingLun) {
    }
    @Nullable
    public MyPingLunEntity getPingLun() {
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
            // Resetting mDirtyFlags to 0 under the lock is the whole effect of a pass, so
            // hasPendingBindings turns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemPingLunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPingLunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemPingLunBinding) DataBindingUtil.inflate(inflater, R.layout.item_ping_lun, root, attachToRoot,
                bindingComponent);
    }

    public static ItemPingLunBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPingLunBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind puts the result through the root tag
        // check.
        return bind(inflater.inflate(R.layout.item_ping_lun, null, false), bindingComponent);
    }

    public static ItemPingLunBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPingLunBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout gets a RuntimeException instead
        // of a binding.
        if (!"layout/item_ping_lun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPingLunBinding(bindingComponent, view);
    }
}
