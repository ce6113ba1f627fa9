/*
 * Connects the item_order_list layout, a CardView root plus 22 views exposed as fields, to a
 * MyOrderEntity whose getSn_record() value is shown in tvOrderNum. The static inflate and bind
 * methods build an instance, and the constructor maps the views and schedules a first bind.
 * setMyOrder or setVariable stores the entity and raises a dirty bit, and executeBindings consumes
 * the bits and updates the text. All other views, including the action TextViews and
 * zuangTaiLayout, are only exposed as fields with no bound values. mDirtyFlags, guarded by the
 * instance lock, links the setters, hasPendingBindings and executeBindings.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.MyOrderEntity;

public class ItemOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a fixed slot from 2 to 22 in the array mapBindings fills; slot 0 is the
        // root and slot 1, tvOrderNum, is not in this map.
        sViewsWithIds.put(R.id.tv_orderState, 2);
        sViewsWithIds.put(R.id.iv_thumb, 3);
        sViewsWithIds.put(R.id.tv_Name, 4);
        sViewsWithIds.put(R.id.tv_goodsMoney, 5);
        sViewsWithIds.put(R.id.tv_dingjin, 6);
        sViewsWithIds.put(R.id.tv_weikuan, 7);
        sViewsWithIds.put(R.id.tv_tuikaun, 8);
        sViewsWithIds.put(R.id.zuang_tai_layout, 9);
        sViewsWithIds.put(R.id.tv_tuikauan, 10);
        sViewsWithIds.put(R.id.tv_qu_qian_yue, 11);
        sViewsWithIds.put(R.id.tv_zf_dj, 12);
        sViewsWithIds.put(R.id.tv_zf_wk, 13);
        sViewsWithIds.put(R.id.tv_fangqi, 14);
        sViewsWithIds.put(R.id.tv_shenqing_kefu, 15);
        sViewsWithIds.put(R.id.tv_pingjia, 16);
        sViewsWithIds.put(R.id.tv_jujue, 17);
        sViewsWithIds.put(R.id.tv_jiesou, 18);
        sViewsWithIds.put(R.id.tv_tongyi, 19);
        sViewsWithIds.put(R.id.tv_quxiaodingdan, 20);
        sViewsWithIds.put(R.id.tv_bianji_hetong, 21);
        sViewsWithIds.put(R.id.tv_queren_wancheng, 22);
    }
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final TextView tvBianjiHetong;
    @NonNull
    public final TextView tvDingjin;
    @NonNull
    public final TextView tvFangqi;
    @NonNull
    public final TextView tvGoodsMoney;
    @NonNull
    public final TextView tvJiesou;
    @NonNull
    public final TextView tvJujue;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvOrderState;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvQuQianYue;
    @NonNull
    public final TextView tvQuerenWancheng;
    @NonNull
    public final TextView tvQuxiaodingdan;
    @NonNull
    public final TextView tvShenqingKefu;
    @NonNull
    public final TextView tvTongyi;
    @NonNull
    public final TextView tvTuikauan;
    @NonNull
    public final TextView tvTuikaun;
    @NonNull
    public final TextView tvWeikuan;
    @NonNull
    public final TextView tvZfDj;
    @NonNull
    public final TextView tvZfWk;
    @NonNull
    public final LinearLayout zuangTaiLayout;
    @Nullable
    private MyOrderEntity mMyOrder;
    /**
     * Bit 0x1 marks a new order and 0x2 a full refresh; -1 sets every bit, so the first
     * executeBindings always sets the order number.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 23 is the highest slot, 22, plus one, so every index read below is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ivThumb = (ImageView) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        // The root and tvOrderNum are the views whose tags are cleared here; views reached by id
        // are left untouched.
        this.mboundView0.setTag(null);
        this.tvBianjiHetong = (TextView) bindings[21];
        this.tvDingjin = (TextView) bindings[6];
        this.tvFangqi = (TextView) bindings[14];
        this.tvGoodsMoney = (TextView) bindings[5];
        this.tvJiesou = (TextView) bindings[18];
        this.tvJujue = (TextView) bindings[17];
        this.tvName = (TextView) bindings[4];
        this.tvOrderNum = (TextView) bindings[1];
        this.tvOrderNum.setTag(null);
        this.tvOrderState = (TextView) bindings[2];
        this.tvPingjia = (TextView) bindings[16];
        this.tvQuQianYue = (TextView) bindings[11];
        this.tvQuerenWancheng = (TextView) bindings[22];
        this.tvQuxiaodingdan = (TextView) bindings[20];
        this.tvShenqingKefu = (TextView) bindings[15];
        this.tvTongyi = (TextView) bindings[19];
        this.tvTuikauan = (TextView) bindings[10];
        this.tvTuikaun = (TextView) bindings[8];
        this.tvWeikuan = (TextView) bindings[7];
        this.tvZfDj = (TextView) bindings[12];
        this.tvZfWk = (TextView) bindings[13];
        this.zuangTaiLayout = (LinearLayout) bindings[9];
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment replaces any pending 0x1 bit, but 0x2 alone still passes the 0x3
                // test, so the next pass rereads the order.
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
            // Other ids return false so the caller can tell nothing was set.
            case BR.myOrder :
                // A variable of another type throws ClassCastException here rather than being
                // ignored.
                setMyOrder((MyOrderEntity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMyOrder(@Nullable MyOrderEntity MyOrder) {
        this.mMyOrder = MyOrder;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh; the field is written outside the lock, and
            // executeBindings reads it once into a local.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myOrder);
        super.requestRebind();
    }
    @Nullable
    public MyOrderEntity getMyOrder() {
        return mMyOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock lets a setter that runs during
            // binding leave a new bit and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitario.cloudshow.entity.mine.MyOrderEntity myOrder = mMyOrder;
        java.lang.String myOrderSnRecord = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null order leaves myOrderSnRecord null, so setText blanks tvOrderNum; for example,
            // flags of 0x1 after setMyOrder(null) pass the 0x3 test and clear the old number.
            if (myOrder != null) {
                // read MyOrder.sn_record
                myOrderSnRecord = myOrder.getSn_record();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNum, myOrderSnRecord);
        }
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_list, root, attachToRoot,
                bindingComponent);
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind applies the root tag check below to
        // this path.
        return bind(inflater.inflate(R.layout.item_order_list, null, false), bindingComponent);
    }

    public static ItemOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails the check and gets a
        // RuntimeException naming the tag it had.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
