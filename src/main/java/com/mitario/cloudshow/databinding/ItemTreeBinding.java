/*
 * Binds one list item layout to a DingYueEntity, copying its nickname, formatted add time and
 * content into three text views. The constructor finds views through mapBindings: slots 0 to 3 by
 * binding tag, slots 4 to 13 by the ids in sViewsWithIds. Those id-only views are exposed as
 * fields but get no data. setDingyue stores the entity and sets a dirty bit, and executeBindings
 * later writes the texts. mDirtyFlags is shared state guarded by synchronized(this). Every static
 * inflate and bind factory ends in the tag check in bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

public class ItemTreeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 13 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout btnPinglun;
    public final TextView btnPinglunShudong;
    public final LinearLayout btnZan;
    public final TextView btnZanShudong;
    public final LinearLayout btnZhuanfa;
    public final TextView btnZhuanfaShudong;
    public final ImageView imageView;
    public final SimpleDraweeView imgUimg;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private DingYueEntity mDingyue;
    /**
     * Value 1 marks dingyue as changed and value 2 marks a full invalidation; executeBindings
     * refreshes when flags & 3 is nonzero.
     */
    private long mDirtyFlags;
    public final XGridViewForScrollView shuDongImage;
    public final TextView tvAddTime;
    public final TextView tvUname;
    public final ImageView zan;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_uimg, 4);
        sViewsWithIds.put(R.id.shu_dong_image, 5);
        sViewsWithIds.put(R.id.btn_zhuanfa, 6);
        sViewsWithIds.put(R.id.btn_zhuanfa_shudong, 7);
        sViewsWithIds.put(R.id.btn_pinglun, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.btn_pinglun_shudong, 10);
        sViewsWithIds.put(R.id.btn_zan, 11);
        sViewsWithIds.put(R.id.zan, 12);
        sViewsWithIds.put(R.id.btn_zan_shudong, 13);
    }

    public ItemTreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below narrows the flags to 2, so a rebind is
        // pending from the start.
        this.mDirtyFlags = -1;
        // 14 is the slot count, one past the highest index used, 13.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnPinglun = (LinearLayout) bindings[8];
        this.btnPinglunShudong = (TextView) bindings[10];
        this.btnZan = (LinearLayout) bindings[11];
        this.btnZanShudong = (TextView) bindings[13];
        this.btnZhuanfa = (LinearLayout) bindings[6];
        this.btnZhuanfaShudong = (TextView) bindings[7];
        this.imageView = (ImageView) bindings[9];
        this.imgUimg = (SimpleDraweeView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag is cleared once the view is found; tvAddTime and tvUname get the same
        // treatment below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.shuDongImage = (XGridViewForScrollView) bindings[5];
        this.tvAddTime = (TextView) bindings[2];
        this.tvAddTime.setTag(null);
        this.tvUname = (TextView) bindings[1];
        this.tvUname.setTag(null);
        this.zan = (ImageView) bindings[12];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending dingyue bit is replaced, but 2 still passes
            // the & 3 test and every text is rewritten.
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
     * Ids other than dingyue return false to report that this layout does not take them.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.dingyue:
                setDingyue((DingYueEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDingyue(DingYueEntity Dingyue) {
        // The texts do not change during this call, only when the scheduled rebind runs
        // executeBindings.
        this.mDingyue = Dingyue;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dingyue);
        super.requestRebind();
    }

    public DingYueEntity getDingyue() {
        return this.mDingyue;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registers no observable fields, so changes inside a DingYueEntity
        // show only after setDingyue or invalidateAll.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String nicknameDingyue;
        String addTimeFormatDingyue;
        String contentDingyue;
        synchronized (this) {
            // Reading and resetting under the lock means a setter racing this pass sets a fresh
            // bit for the next rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        nicknameDingyue = null;
        addTimeFormatDingyue = null;
        contentDingyue = null;
        DingYueEntity dingYueEntity = this.mDingyue;
        // With a null entity the three strings stay null, so the views are cleared rather than
        // keeping old text.
        if ((dirtyFlags & 3) != 0 && dingYueEntity != null) {
            nicknameDingyue = dingYueEntity.getNickname();
            addTimeFormatDingyue = dingYueEntity.getAdd_time_format();
            contentDingyue = dingYueEntity.getContent();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, contentDingyue);
            TextViewBindingAdapter.setText(this.tvAddTime, addTimeFormatDingyue);
            TextViewBindingAdapter.setText(this.tvUname, nicknameDingyue);
        }
    }

    public static ItemTreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTreeBinding) DataBindingUtil.inflate(inflater, R.layout.item_tree, root, attachToRoot, bindingComponent);
    }

    public static ItemTreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params the parent would supply are not applied.
        return bind(inflater.inflate(R.layout.item_tree, null, false), bindingComponent);
    }

    public static ItemTreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the item_tree layout marker is accepted; any other tag, including null, throws
        // RuntimeException.
        if ("layout/item_tree_0".equals(view.getTag())) {
            return new ItemTreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
