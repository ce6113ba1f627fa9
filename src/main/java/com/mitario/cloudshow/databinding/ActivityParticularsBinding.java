/*
 * Binds the activity_particulars layout to a FwNoticInfoEntity supplied as the fwnoticInfoentity
 * variable. Three of its fields are written to three TextViews: Pink_num with a fixed prefix, the
 * nickname, and the price with a fixed suffix. The constructor maps 35 views, clears the tags of
 * the root and the three bound views, and queues a first pass. The setter stores the entity, sets
 * bit 0x1 and requests a rebind. executeBindings later rebuilds all three texts when bit 0x1 or
 * 0x2 is set, and the 31 views found by id are only exposed for the activity to populate.
 */
package com.mitario.cloudshow.databinding;

import android.view.View;

import com.mitario.cloudshow.BR;

public class ActivityParticularsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-only views occupy slots 4 to 34; slots 1 to 3 are the expression-bound views located by
     * tag, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.mitario.cloudshow.R.id.imageView2, 4);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_head, 5);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_x, 6);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_isV, 7);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_add_time, 8);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_cs, 9);
        viewsWithIds.put(com.mitario.cloudshow.R.id.gz_layout, 10);
        viewsWithIds.put(com.mitario.cloudshow.R.id.iv_gz, 11);
        viewsWithIds.put(com.mitario.cloudshow.R.id.textView2, 12);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_xc, 13);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_sp, 14);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_dq, 15);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_dt, 16);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_dt_tp, 17);
        viewsWithIds.put(com.mitario.cloudshow.R.id.ysjj, 18);
        viewsWithIds.put(com.mitario.cloudshow.R.id.particulars_dfd, 19);
        viewsWithIds.put(com.mitario.cloudshow.R.id.sy_server_content, 20);
        viewsWithIds.put(com.mitario.cloudshow.R.id.jian_jie, 21);
        viewsWithIds.put(com.mitario.cloudshow.R.id.ys, 22);
        viewsWithIds.put(com.mitario.cloudshow.R.id.particulars_jsjj, 23);
        viewsWithIds.put(com.mitario.cloudshow.R.id.info_gd, 24);
        viewsWithIds.put(com.mitario.cloudshow.R.id.jian_jie_text, 25);
        viewsWithIds.put(com.mitario.cloudshow.R.id.pin_jia, 26);
        viewsWithIds.put(com.mitario.cloudshow.R.id.ys_t, 27);
        viewsWithIds.put(com.mitario.cloudshow.R.id.particulars_pj, 28);
        viewsWithIds.put(com.mitario.cloudshow.R.id.pj_ts, 29);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_pj, 30);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_radio_group, 31);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_lx, 32);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_kf, 33);
        viewsWithIds.put(com.mitario.cloudshow.R.id.xq_yy, 34);
    }
    public final android.widget.RelativeLayout gzLayout;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView infoGd;
    public final android.widget.ImageView ivGz;
    public final android.widget.LinearLayout jianJie;
    public final android.widget.TextView jianJieText;
    /**
     * The root is private here; callers reach it through the base class's getRoot.
     */
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.widget.TextView particularsDfd;
    public final android.widget.TextView particularsJsjj;
    public final android.widget.TextView particularsPj;
    public final android.widget.RelativeLayout pinJia;
    public final android.widget.TextView pjTs;
    public final com.mitario.cloudshow.view.sliding.XGridViewForScrollView syServerContent;
    public final android.widget.TextView textView2;
    /**
     * textView3, xqCompany and xqMoney are the only views this class writes text to.
     */
    public final android.widget.TextView textView3;
    public final android.widget.TextView xqAddTime;
    public final android.widget.TextView xqCompany;
    public final android.widget.TextView xqCs;
    public final com.elvatra.framework.view.ItemOptionView xqDq;
    public final com.elvatra.framework.view.ItemOptionView xqDt;
    public final com.mitario.cloudshow.view.sliding.XGridViewForScrollView xqDtTp;
    public final com.facebook.drawee.view.SimpleDraweeView xqHead;
    public final android.widget.ImageView xqIsV;
    public final android.widget.TextView xqKf;
    public final android.widget.TextView xqLx;
    public final android.widget.TextView xqMoney;
    public final com.mitario.cloudshow.view.sliding.XListViewForScrollView xqPj;
    public final android.widget.LinearLayout xqRadioGroup;
    public final com.elvatra.framework.view.ItemOptionView xqSp;
    /**
     * These slots are typed as plain View, so the cast accepts any view type the layout puts
     * there.
     */
    public final android.view.View xqX;
    public final com.elvatra.framework.view.ItemOptionView xqXc;
    public final android.widget.TextView xqYy;
    public final android.view.View ys;
    public final android.view.View ysT;
    public final android.view.View ysjj;
    /**
     * The pass reads this field when it runs. Null is accepted and leads to texts built from null.
     */
    private com.mitario.cloudshow.entity.home.FwNoticInfoEntity mFwnoticInfoentity;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityParticularsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 35 slots: the root, three bound views and 31 id-only views. A view of a different type
        // at any slot fails its cast below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includes, viewsWithIds);
        this.gzLayout = (android.widget.RelativeLayout) bindings[10];
        this.imageView2 = (android.widget.ImageView) bindings[4];
        this.infoGd = (android.widget.TextView) bindings[24];
        this.ivGz = (android.widget.ImageView) bindings[11];
        this.jianJie = (android.widget.LinearLayout) bindings[21];
        this.jianJieText = (android.widget.TextView) bindings[25];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.particularsDfd = (android.widget.TextView) bindings[19];
        this.particularsJsjj = (android.widget.TextView) bindings[23];
        this.particularsPj = (android.widget.TextView) bindings[28];
        this.pinJia = (android.widget.RelativeLayout) bindings[26];
        this.pjTs = (android.widget.TextView) bindings[29];
        this.syServerContent = (com.mitario.cloudshow.view.sliding.XGridViewForScrollView) bindings[20];
        this.textView2 = (android.widget.TextView) bindings[12];
        this.textView3 = (android.widget.TextView) bindings[3];
        // Tags are cleared only on the views that were located by tag: the root and slots 1 to 3.
        this.textView3.setTag(null);
        this.xqAddTime = (android.widget.TextView) bindings[8];
        this.xqCompany = (android.widget.TextView) bindings[1];
        this.xqCompany.setTag(null);
        this.xqCs = (android.widget.TextView) bindings[9];
        this.xqDq = (com.elvatra.framework.view.ItemOptionView) bindings[15];
        this.xqDt = (com.elvatra.framework.view.ItemOptionView) bindings[16];
        this.xqDtTp = (com.mitario.cloudshow.view.sliding.XGridViewForScrollView) bindings[17];
        this.xqHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.xqIsV = (android.widget.ImageView) bindings[7];
        this.xqKf = (android.widget.TextView) bindings[33];
        this.xqLx = (android.widget.TextView) bindings[32];
        this.xqMoney = (android.widget.TextView) bindings[2];
        this.xqMoney.setTag(null);
        this.xqPj = (com.mitario.cloudshow.view.sliding.XListViewForScrollView) bindings[30];
        this.xqRadioGroup = (android.widget.LinearLayout) bindings[31];
        this.xqSp = (com.elvatra.framework.view.ItemOptionView) bindings[14];
        this.xqX = (android.view.View) bindings[6];
        this.xqXc = (com.elvatra.framework.view.ItemOptionView) bindings[13];
        this.xqYy = (android.widget.TextView) bindings[34];
        this.ys = (android.view.View) bindings[22];
        this.ysT = (android.view.View) bindings[27];
        this.ysjj = (android.view.View) bindings[18];
        setRootTag(root);
        // Bit 0x2 makes the first pass write all three texts even before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending 0x1. Nothing is skipped, because 0x2 still passes
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // This screen accepts fwnoticInfoentity, not the noticInfoentity of the notice binding.
            // A value that is not a FwNoticInfoEntity throws ClassCastException.
            case BR.fwnoticInfoentity :
                setFwnoticInfoentity((com.mitario.cloudshow.entity.home.FwNoticInfoEntity) variable);
                return true;
        }
        // Any other id returns false without touching the binding.
        return false;
    }

    public void setFwnoticInfoentity(com.mitario.cloudshow.entity.home.FwNoticInfoEntity FwnoticInfoentity) {
        // The entity is held by reference. executeBindings reads this field when it runs, so the
        // last value set before the pass is the one displayed.
        this.mFwnoticInfoentity = FwnoticInfoentity;
        synchronized(this) {
            // The OR keeps a pending 0x2 set together with the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are notified before the rebind is queued.
        notifyPropertyChanged(BR.fwnoticInfoentity);
        super.requestRebind();
    }
    public com.mitario.cloudshow.entity.home.FwNoticInfoEntity getFwnoticInfoentity() {
        return mFwnoticInfoentity;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered (the constructor passes 0), so edits inside the
        // entity do not refresh the views. Only another set or invalidateAll does.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a set that lands during the pass marks the
            // binding again. The next pass handles it instead of it being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pinkNumFwnoticInfoen = null;
        java.lang.String stringPinkNumFwnotic = null;
        // A single read of the field keeps the pass on one entity throughout.
        com.mitario.cloudshow.entity.home.FwNoticInfoEntity fwnoticInfoentity = mFwnoticInfoentity;
        java.lang.String priceFwnoticInfoenti = null;
        java.lang.String nicknameFwnoticInfoe = null;
        java.lang.String priceFwnoticInfoenti1 = null;

        // Example: a set after the first pass leaves the flags at 0x1, and 0x1 & 0x3 = 1, so the
        // three getters run. After invalidateAll the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is guarded on its own; with a null entity all three raw values stay
                // null.
                if (fwnoticInfoentity != null) {
                    // read fwnoticInfoentity.Pink_num
                    pinkNumFwnoticInfoen = fwnoticInfoentity.getPink_num();
                }
                if (fwnoticInfoentity != null) {
                    // read fwnoticInfoentity.Nickname
                    nicknameFwnoticInfoe = fwnoticInfoentity.getNickname();
                }
                // The raw price goes into priceFwnoticInfoenti1; the displayed text, with its
                // suffix, is built into priceFwnoticInfoenti.
                if (fwnoticInfoentity != null) {
                    // read fwnoticInfoentity.Price
                    priceFwnoticInfoenti1 = fwnoticInfoentity.getPrice();
                }


                // read (fwnoticInfoentity.Pink_num)
                stringPinkNumFwnotic = ("\u7c89\u4e1d "+pinkNumFwnoticInfoen);
                // read (fwnoticInfoentity.Price)
                priceFwnoticInfoenti = (priceFwnoticInfoenti1+"/\u5c0f\u65f6");
        }
        // Java concatenation renders null as the text null. A null entity therefore shows the
        // escaped prefix, a space and null on textView3, and null followed by the suffix on
        // xqMoney. Only xqCompany is passed the raw nickname. Example: Price "80" becomes 80, then
        // a slash, then the escaped suffix.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, stringPinkNumFwnotic);
            // xqCompany is given the nickname value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xqCompany, nicknameFwnoticInfoe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xqMoney, priceFwnoticInfoenti);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fwnoticInfoentity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityParticularsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityParticularsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id. The cast is valid because
        // activity_particulars maps to this class.
        return (ActivityParticularsBinding) android.databinding.DataBindingUtil.inflate(inflater, com.mitario.cloudshow.R.layout.activity_particulars, root, attachToRoot, bindingComponent);
    }
    public static ActivityParticularsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityParticularsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached, then checked by tag in bind like any other
        // view.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.activity_particulars, null, false), bindingComponent);
    }
    public static ActivityParticularsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityParticularsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything other than this exact root tag, including a missing tag, throws
        // RuntimeException before a binding exists.
        if (!"layout/activity_particulars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParticularsBinding(bindingComponent, view);
    }
}
