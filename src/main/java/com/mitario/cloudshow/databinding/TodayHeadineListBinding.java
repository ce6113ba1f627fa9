/*
 * Binds one news list row to a NewsEntity, writing its title and browse count into two text views
 * when a rebind runs. The constructor finds views through mapBindings with 7 slots: slots 0 to 2
 * by binding tag, slots 3 to 6 by the ids in sViewsWithIds. Those id-only views are exposed as
 * fields but receive no data. setToday stores the entity and sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings, guarded by the same lock on this, clears the flags and refreshes
 * both texts when either bit is set.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.NewsEntity;

public class TodayHeadineListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView headineImage;
    public final TextView headineNr;
    public final TextView headineRs;
    public final TextView headineTitle;
    public final TextView headineYw;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    private NewsEntity mToday;
    public final RelativeLayout titleLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.headine_image, 4);
        sViewsWithIds.put(R.id.headine_nr, 5);
        sViewsWithIds.put(R.id.headine_yw, 6);
    }

    public TodayHeadineListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the row counts as pending until the first rebind;
        // invalidateAll below then sets it to 2.
        this.mDirtyFlags = -1;
        // 7 slots cover indices 0 to 6, the highest being headine_yw.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headineImage = (SimpleDraweeView) bindings[4];
        this.headineNr = (TextView) bindings[5];
        this.headineRs = (TextView) bindings[2];
        // Tag-found views have their binding tag cleared after lookup, as do headineTitle and the
        // root.
        this.headineRs.setTag(null);
        this.headineTitle = (TextView) bindings[1];
        this.headineTitle.setTag(null);
        this.headineYw = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending today bit, but the & 3 test in executeBindings still
            // passes, so both texts are rewritten.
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
     * Ids other than today return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.today:
                setToday((NewsEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToday(NewsEntity Today) {
        // Only the dirty bit is updated under the lock; the views change later when
        // executeBindings runs.
        this.mToday = Today;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.today);
        super.requestRebind();
    }

    public NewsEntity getToday() {
        return this.mToday;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside a NewsEntity appear only after
        // setToday or invalidateAll.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String browseNumToday = null;
        String titleToday = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setToday from
            // being lost.
            this.mDirtyFlags = 0;
        }
        NewsEntity newsEntity = this.mToday;
        // A null entity leaves both strings null, which clears the two text views instead of
        // keeping stale values.
        if ((dirtyFlags & 3) != 0 && newsEntity != null) {
            browseNumToday = newsEntity.getBrowse_num();
            titleToday = newsEntity.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.headineRs, browseNumToday);
            TextViewBindingAdapter.setText(this.headineTitle, titleToday);
        }
    }

    public static TodayHeadineListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TodayHeadineListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root.
        return (TodayHeadineListBinding) DataBindingUtil.inflate(inflater, R.layout.today_headine_list, root, attachToRoot, bindingComponent);
    }

    public static TodayHeadineListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TodayHeadineListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the row is created detached and bound straight away.
        return bind(inflater.inflate(R.layout.today_headine_list, null, false), bindingComponent);
    }

    public static TodayHeadineListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TodayHeadineListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as today_headine_list, or with a null tag, makes this throw
        // RuntimeException.
        if ("layout/today_headine_list_0".equals(view.getTag())) {
            return new TodayHeadineListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
