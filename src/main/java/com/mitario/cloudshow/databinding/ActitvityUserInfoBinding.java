/*
 * Gives typed access to the views of the actitvity_user_info layout: a header area, a gender
 * RadioGroup with three RadioButtons, and several ItemOptionView rows. mapBindings fills a 16-slot
 * array by view id, with the root in slot 0 and the fifteen mapped ids in slots 1 to 15, and the
 * constructor casts each slot into a field. Binding a UserEntity changes nothing on screen, since
 * executeBindings only clears the dirty flags. bind accepts only a view whose tag marks it as this
 * layout.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.UserEntity;

public class ActitvityUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indices assigned here must match the bindings[n] casts in the constructor. Adding a
        // view means adding both an entry here and a cast there, and raising the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_bj, 1);
        sViewsWithIds.put(R.id.rv_head, 2);
        sViewsWithIds.put(R.id.info_head, 3);
        sViewsWithIds.put(R.id.img_head, 4);
        sViewsWithIds.put(R.id.bt_redpack, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.user_xb, 8);
        sViewsWithIds.put(R.id.rb_nan_user, 9);
        sViewsWithIds.put(R.id.rb_n_user, 10);
        sViewsWithIds.put(R.id.rb_team_user, 11);
        sViewsWithIds.put(R.id.tv_cs, 12);
        sViewsWithIds.put(R.id.tv_setbg, 13);
        sViewsWithIds.put(R.id.tv_renzheng, 14);
        sViewsWithIds.put(R.id.tv_peoson, 15);
    }

    public final ImageView btRedpack;
    public final SimpleDraweeView imgHead;
    public final TextView infoHead;
    /**
     * All bits are set at construction, so the binding counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    public final RadioButton rbNUser;
    public final RadioButton rbNanUser;
    public final RadioButton rbTeamUser;
    public final RelativeLayout rvHead;
    public final ItemOptionView tvCs;
    public final ItemOptionView tvDate;
    public final ItemOptionView tvName;
    public final ItemOptionView tvPeoson;
    public final ItemOptionView tvRenzheng;
    public final ItemOptionView tvSetbg;
    public final ImageView userBj;
    public final RadioGroup userXb;

    public ActitvityUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root at 0 plus fifteen mapped views at 1 to 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btRedpack = (ImageView) bindings[5];
        this.imgHead = (SimpleDraweeView) bindings[4];
        this.infoHead = (TextView) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Removes the layout marker tag from the root; setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.rbNUser = (RadioButton) bindings[10];
        this.rbNanUser = (RadioButton) bindings[9];
        this.rbTeamUser = (RadioButton) bindings[11];
        this.rvHead = (RelativeLayout) bindings[2];
        this.tvCs = (ItemOptionView) bindings[12];
        this.tvDate = (ItemOptionView) bindings[7];
        // tvName and tvDate are ItemOptionView rows, not plain TextViews, so text goes through
        // that class's own API.
        this.tvName = (ItemOptionView) bindings[6];
        this.tvPeoson = (ItemOptionView) bindings[15];
        this.tvRenzheng = (ItemOptionView) bindings[14];
        this.tvSetbg = (ItemOptionView) bindings[13];
        this.userBj = (ImageView) bindings[1];
        this.userXb = (RadioGroup) bindings[8];
        setRootTag(root);
        // Schedules the first rebind, which here only clears the flags.
        invalidateAll();
    }

    public static ActitvityUserInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActitvityUserInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, so the result can be cast
        // directly.
        return (ActitvityUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.actitvity_user_info, root, attachToRoot, bindingComponent);
    }

    public static ActitvityUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActitvityUserInfoBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, and then
        // validates the tag through bind.
        return bind(inflater.inflate(R.layout.actitvity_user_info, null, false), bindingComponent);
    }

    public static ActitvityUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActitvityUserInfoBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag compared here marks views inflated from actitvity_user_info; any other view
        // throws instead of being cast.
        if ("layout/actitvity_user_info_0".equals(view.getTag())) {
            return new ActitvityUserInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 is the only bit used; executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only usrInfo reports success. The value is ignored, so nothing on screen changes.
            case BR.usrInfo:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Empty body: the user passed in is dropped.
     */
    public void setUsrInfo(@Nullable UserEntity UsrInfo) {
    }

    @Nullable
    public UserEntity getUsrInfo() {
        // Always null, even after setUsrInfo.
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that hasPendingBindings uses, so the two never
            // see a half-updated value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
