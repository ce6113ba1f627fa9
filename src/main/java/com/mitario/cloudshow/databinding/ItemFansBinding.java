/*
 * Binds a MyFactoryEntity's nickname to the tv_name text of an item_fans row. setMineFactory
 * stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and writes the nickname when either bit 0x1 or 0x2 is set. The
 * constructor sets 0x2 through invalidateAll, so the first pass writes the name view even before
 * any entity is given.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.mitario.cloudshow.entity.mine.MyFactoryEntity;

/**
 * Binds a MyFactoryEntity to the item_fans row. Only the nickname is bound; the icon and badge are
 * exposed for the caller.
 */
public class ItemFansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Holds only the views found by id. The name view is found through its own tag instead.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        // Unbound views take slots 2 and 3. Slot 0 is the root and slot 1 is the tagged name view.
        sViewsWithIds.put(R.id.icon_img, 2);
        sViewsWithIds.put(R.id.iv_isV, 3);
    }
    // views
    public final SimpleDraweeView iconImg;
    public final ImageView ivIsV;
    private final LinearLayout mboundView0;
    public final TextView tvName;
    // variables
    private MyFactoryEntity mMineFactory;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root, the tagged name view, and the two id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconImg = (SimpleDraweeView) bindings[2];
        this.ivIsV = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        // Clears the name view's binding tag once mapBindings has used it to find slot 1.
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier flags are replaced by the invalidate-all
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, 0x1 or 0x2, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids are rejected with false.
            case BR.mineFactory :
                // A value that is not a MyFactoryEntity throws ClassCastException here. A null
                // value is stored as null.
                setMineFactory((com.mitario.cloudshow.entity.mine.MyFactoryEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMineFactory(MyFactoryEntity MineFactory) {
        this.mMineFactory = MineFactory;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a set right after construction still leads to a full
            // first pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the mineFactory property changed.
        notifyPropertyChanged(BR.mineFactory);
        // Schedules executeBindings rather than writing the view right away.
        super.requestRebind();
    }
    public MyFactoryEntity getMineFactory() {
        return mMineFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setMineFactory call during the pass
        // sets 0x1 again, so the change is picked up by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineFactoryNickname = null;
        // The entity is read once into a local, so the whole pass uses the same object.
        com.mitario.cloudshow.entity.mine.MyFactoryEntity mineFactory = mMineFactory;

        // The 0x3 mask covers both bits. Flags 0x1 give 0x1 & 0x3 = 1, so the name is read. Flags
        // 0 give 0, so the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the name view receives null and is cleared.
                if (mineFactory != null) {
                    // read mineFactory.nickname
                    mineFactoryNickname = mineFactory.getNickname();
                }
        }
        // The same mask gates the write, so the view is touched only on passes where the nickname
        // was re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mineFactoryNickname);
        }
    }

    public static ItemFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate item_fans and, if attachToRoot is true, attach it to root.
        return (ItemFansBinding)DataBindingUtil.<ItemFansBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_fans, root, attachToRoot, bindingComponent);
    }
    public static ItemFansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFansBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row has no container layout params. It then goes
        // through the tag check in bind.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_fans, null, false), bindingComponent);
    }
    public static ItemFansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFansBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from a different layout. A mismatched or missing tag throws.
        if (!"layout/item_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Only a root carrying "layout/item_fans_0" reaches the constructor.
        return new ItemFansBinding(bindingComponent, view);
    }
}
