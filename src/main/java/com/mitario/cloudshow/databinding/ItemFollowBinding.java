/*
 * Binds one followed-user entry to a row, writing only the nickname of a MyFollowEntity into
 * tvName. The avatar, the badge image and the qxGz text view are only exposed as fields. inflate
 * and bind create the object from the item_follow root; the constructor maps the views and
 * invalidates everything, and setMyFollow stores the entity, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings takes and clears mDirtyFlags under the object's lock, then reads the
 * nickname and sets the text.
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
import com.mitario.cloudshow.entity.mine.MyFollowEntity;

public class ItemFollowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * These ids fill slots 2 to 4; tvName at slot 1 and the root at slot 0 are found by their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_img, 2);
        sViewsWithIds.put(R.id.iv_isV, 3);
        sViewsWithIds.put(R.id.qx_gz, 4);
    }
    // views
    public final SimpleDraweeView iconImg;
    public final ImageView ivIsV;
    private final LinearLayout mboundView0;
    public final TextView qxGz;
    public final TextView tvName;
    // variables
    private MyFollowEntity mMyFollow;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFollowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 slots are the root at 0, tvName at 1, and slots 2 to 4 taken from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconImg = (SimpleDraweeView) bindings[2];
        this.ivIsV = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qxGz = (TextView) bindings[4];
        this.tvName = (TextView) bindings[1];
        // Only the views located by tag, the root and tvName, have their tag cleared; qxGz, found
        // by id, keeps its tag.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, which still meets the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the flags
            // start at -1L and are then set to 0x2.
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
            case BR.myFollow :
                // Because of the cast, a value of the wrong type throws instead of returning
                // false.
                setMyFollow((com.mitario.cloudshow.entity.mine.MyFollowEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMyFollow(MyFollowEntity MyFollow) {
        this.mMyFollow = MyFollow;
        synchronized(this) {
            // For example, flags of 0x2 become 0x3 here, and the next pass clears both bits at
            // once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myFollow);
        super.requestRebind();
    }
    public MyFollowEntity getMyFollow() {
        return mMyFollow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so only the setter or invalidateAll causes rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset happen together under the lock, so a setter racing this pass
            // schedules another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myFollowNickname = null;
        com.mitario.cloudshow.entity.mine.MyFollowEntity myFollow = mMyFollow;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the nickname null, so tvName receives null.
                if (myFollow != null) {
                    // read myFollow.nickname
                    myFollowNickname = myFollow.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, myFollowNickname);
        }
    }

    public static ItemFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFollowBinding)DataBindingUtil.<ItemFollowBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_follow, root, attachToRoot, bindingComponent);
    }
    public static ItemFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFollowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then checks the root
        // tag.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_follow, null, false), bindingComponent);
    }
    public static ItemFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFollowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects any view not inflated from item_follow with a RuntimeException
        // that shows the tag found.
        if (!"layout/item_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFollowBinding(bindingComponent, view);
    }
}
