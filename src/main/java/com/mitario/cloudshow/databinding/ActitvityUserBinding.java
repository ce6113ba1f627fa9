/*
 * Gives typed access to the views of the actitvity_user layout. mapBindings fills an 8-slot array
 * by view id, with the root in slot 0 and the seven ids from sViewsWithIds in slots 1 to 7, and
 * the constructor casts each slot into a final field. A usrInfo variable is accepted, but
 * executeBindings writes nothing to the views, so the dirty flags only track whether a rebind is
 * pending. bind accepts only a view whose tag marks it as inflated from this layout.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.UserEntity;

public class ActitvityUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The indices must match the casts in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_bj, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.sr, 4);
        sViewsWithIds.put(R.id.cs, 5);
        sViewsWithIds.put(R.id.rz_zg, 6);
        sViewsWithIds.put(R.id.tv_peoson, 7);
    }

    public final ItemOptionView cs;
    public final SimpleDraweeView imgHead;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction
     * onward.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    public final TextView name;
    public final ItemOptionView rzZg;
    public final ItemOptionView sr;
    public final ItemOptionView tvPeoson;
    public final ImageView userBj;

    public ActitvityUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root plus the seven mapped views, and it must exceed the highest index in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cs = (ItemOptionView) bindings[5];
        this.imgHead = (SimpleDraweeView) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.rzZg = (ItemOptionView) bindings[6];
        this.sr = (ItemOptionView) bindings[4];
        this.tvPeoson = (ItemOptionView) bindings[7];
        this.userBj = (ImageView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once the view is
        // ready.
        invalidateAll();
    }

    public static ActitvityUserBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActitvityUserBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActitvityUserBinding) DataBindingUtil.inflate(inflater, R.layout.actitvity_user, root, attachToRoot, bindingComponent);
    }

    public static ActitvityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActitvityUserBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.actitvity_user, null, false), bindingComponent);
    }

    public static ActitvityUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActitvityUserBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops views from another layout being cast into this binding's fields; a
        // mismatch throws with the actual tag in the message.
        if ("layout/actitvity_user_0".equals(view.getTag())) {
            return new ActitvityUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag value 2, the only bit used here; executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller that this layout has no such
        // variable.
        switch (variableId) {
            // Only usrInfo is accepted. The value passed in is not stored.
            case BR.usrInfo:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Empty body: the value is discarded, and getUsrInfo always returns null.
     */
    public void setUsrInfo(@Nullable UserEntity UsrInfo) {
    }

    @Nullable
    public UserEntity getUsrInfo() {
        return null;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock, and nothing else follows, so
            // hasPendingBindings turns false after each run.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
