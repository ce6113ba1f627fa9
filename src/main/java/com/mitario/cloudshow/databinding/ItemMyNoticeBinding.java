/*
 * Connects the item_my_notice layout to a MyTongGaoEntity. The constructor maps the views into
 * fields and marks everything dirty. setMyNotice or setVariable then stores the entity and raises
 * a dirty bit, and executeBindings later copies the entity's getTime() value into tvTime. The grid
 * view is only exposed as a field and is never bound. mDirtyFlags, guarded by the instance lock,
 * is the state shared by the setters, hasPendingBindings and executeBindings.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.MyTongGaoEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

public class ItemMyNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tong_gao is found by id, into slot 2; slot 0 is the root and slot 1 is tvTime.
        sViewsWithIds.put(R.id.tong_gao, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XGridViewForScrollView tongGao;
    @NonNull
    public final TextView tvTime;
    @Nullable
    private MyTongGaoEntity mMyNotice;
    /**
     * Bit 0x1 marks a new entity and 0x2 a full refresh; starting at -1 sets every bit, so the
     * first pass always binds.
     */
    private long mDirtyFlags = -1L;

    public ItemMyNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root, tvTime and tongGao; a layout whose views have other types
        // makes the casts below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tongGao = (XGridViewForScrollView) bindings[2];
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops a pending 0x1 bit, which changes nothing because
                // executeBindings tests both bits with the 0x3 mask.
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
            // Any other id returns false.
            case BR.myNotice :
                setMyNotice((MyTongGaoEntity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMyNotice(@Nullable MyTongGaoEntity MyNotice) {
        this.mMyNotice = MyNotice;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh; requestRebind then schedules executeBindings to
            // consume the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myNotice);
        super.requestRebind();
    }
    @Nullable
    public MyTongGaoEntity getMyNotice() {
        return mMyNotice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter run during binding
            // leaves a new bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myNoticeTime = null;
        com.mitario.cloudshow.entity.mine.MyTongGaoEntity myNotice = mMyNotice;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity myNoticeTime stays null and setText blanks tvTime, so flags of
            // 0x1 with a null entity still clear the earlier time.
            if (myNotice != null) {
                // read MyNotice.time
                myNoticeTime = myNotice.getTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, myNoticeTime);
        }
    }

    public static ItemMyNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemMyNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_notice, root, attachToRoot,
                bindingComponent);
    }

    public static ItemMyNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_notice, null, false), bindingComponent);
    }

    public static ItemMyNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag at all, fails this check and gets a
        // RuntimeException.
        if (!"layout/item_my_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyNoticeBinding(bindingComponent, view);
    }
}
