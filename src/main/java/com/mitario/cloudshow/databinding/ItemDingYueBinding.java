/*
 * Binds the item_ding_yue layout to view fields and fills three text views from a DingYueEntity.
 * mapBindings fills an 18-slot array: slot 0 is the root, slots 1 to 3 are the nickname, time and
 * content text views, and slots 4 to 17 come from the static id table. setDingyue stores the
 * entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under a lock and, when either is set, copies three
 * entity strings into the text views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.DingYueEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

public class ItemDingYueBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout btnPinlun;
    public final TextView btnPinlunText;
    public final LinearLayout btnZan;
    public final TextView btnZanText;
    public final LinearLayout btnZhuanfa;
    public final TextView btnZhuanfaText;
    public final XGridViewForScrollView gridViewImg;
    public final ImageView imageView;
    public final SimpleDraweeView imgUimg;
    public final ImageView ivGz;
    public final ImageView ivRenzheng;
    public final View ivRenzhengX;
    public final TextView tvAddTime;
    public final TextView tvContent;
    public final TextView tvGz;
    public final LinearLayout tvGzLayout;
    public final TextView tvUname;
    private final LinearLayout rootLayout;
    /**
     * Written only by setDingyue. executeBindings copies it into a local once per pass, so one
     * pass uses one value.
     */
    private DingYueEntity dingyue;
    /**
     * Bit 0x1 means dingyue changed and bit 0x2 means a full rebind. The initial all-ones value is
     * replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 3 are absent here. The constructor reads them as tvUname, tvAddTime and
        // tvContent, the views whose text executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_uimg, 4);
        sViewsWithIds.put(R.id.iv_renzheng_x, 5);
        sViewsWithIds.put(R.id.iv_renzheng, 6);
        sViewsWithIds.put(R.id.tv_gz_layout, 7);
        sViewsWithIds.put(R.id.iv_gz, 8);
        sViewsWithIds.put(R.id.tv_gz, 9);
        sViewsWithIds.put(R.id.gridView_img, 10);
        sViewsWithIds.put(R.id.btn_zhuanfa, 11);
        sViewsWithIds.put(R.id.btn_zhuanfa_text, 12);
        sViewsWithIds.put(R.id.btn_pinlun, 13);
        sViewsWithIds.put(R.id.btn_pinlun_text, 14);
        sViewsWithIds.put(R.id.btn_zan, 15);
        sViewsWithIds.put(R.id.imageView, 16);
        sViewsWithIds.put(R.id.btn_zan_text, 17);
    }

    public ItemDingYueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 is the root plus slots 1 to 17, the highest slot being btn_zan_text. It must stay
        // above any slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnPinlun = (LinearLayout) bindings[13];
        this.btnPinlunText = (TextView) bindings[14];
        this.btnZan = (LinearLayout) bindings[15];
        this.btnZanText = (TextView) bindings[17];
        this.btnZhuanfa = (LinearLayout) bindings[11];
        this.btnZhuanfaText = (TextView) bindings[12];
        this.gridViewImg = (XGridViewForScrollView) bindings[10];
        this.imageView = (ImageView) bindings[16];
        this.imgUimg = (SimpleDraweeView) bindings[4];
        this.ivGz = (ImageView) bindings[8];
        this.ivRenzheng = (ImageView) bindings[6];
        this.ivRenzhengX = (View) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddTime = (TextView) bindings[2];
        // Clears the tags on the three text views bound from the entity, as on the root, after
        // mapping has read them.
        this.tvAddTime.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvGz = (TextView) bindings[9];
        this.tvGzLayout = (LinearLayout) bindings[7];
        this.tvUname = (TextView) bindings[1];
        this.tvUname.setTag(null);
        setRootTag(root);
        // Runs a first pass even if setDingyue is never called. That pass writes null to the three
        // text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The cast throws ClassCastException if the object passed with this id is not a
            // DingYueEntity.
            case BR.dingyue:
                setDingyue((DingYueEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDingyue(@Nullable DingYueEntity dingyue) {
        this.dingyue = dingyue;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so a full rebind is not narrowed to the single-variable
            // case.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.dingyue);
        // Several calls before the pass runs leave the same flags set, and the pass reads
        // whichever entity was stored last.
        super.requestRebind();
    }

    public DingYueEntity getDingyue() {
        return dingyue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contentDingyue = null;
        // Local copy taken after the flags were swapped out. A setDingyue call after that point
        // sets 0x1 again and causes another pass.
        com.mitario.cloudshow.entity.DingYueEntity dingyue = this.dingyue;
        java.lang.String addTimeFormatDingyue = null;
        java.lang.String nicknameDingyue = null;

        // 0x3 covers both bits. For example, flags 0x1 after setDingyue or 0x2 after invalidateAll
        // both give a nonzero result and read the entity.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity the three strings stay null and are written to the views as null.
            if (dingyue != null) {
                // read dingyue.content
                contentDingyue = dingyue.getContent();
                // read dingyue.add_time_format
                addTimeFormatDingyue = dingyue.getAdd_time_format();
                // read dingyue.nickname
                nicknameDingyue = dingyue.getNickname();
            }
        }
        // Same mask as the read above, so the views are written exactly when the strings were
        // gathered.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddTime, addTimeFormatDingyue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentDingyue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUname, nicknameDingyue);
        }
    }
    @NonNull
    public static ItemDingYueBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDingYueBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout resource to DataBindingUtil, which returns a binding for it cast to
        // this type.
        return (ItemDingYueBinding)DataBindingUtil.<ItemDingYueBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_ding_yue, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDingYueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDingYueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_ding_yue, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDingYueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDingYueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check and throws before any cast in
        // the constructor.
        if (!"layout/item_ding_yue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDingYueBinding(bindingComponent, view);
    }
}
