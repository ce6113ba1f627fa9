/*
 * Binds the activity_notice_info layout to one FwNoticInfoEntity and turns seven of its fields
 * into texts on seven TextViews. The constructor maps 19 views into fields, clears the tags of the
 * root and the bound views, and queues a first pass. setNoticInfoentity, or setVariable with that
 * id, stores a new entity, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock and rewrites all seven texts whenever either bit is set. The
 * other eleven views are found by id and exposed for the activity to fill.
 */
package com.mitario.cloudshow.databinding;

import android.view.View;

import com.mitario.cloudshow.BR;

public class ActivityNoticeInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 8 to 18 are these id-only views, slots
     * 1 to 7 are the expression-bound views located by tag, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.mitario.cloudshow.R.id.sy_tg_layout, 8);
        viewsWithIds.put(com.mitario.cloudshow.R.id.iv_head, 9);
        viewsWithIds.put(com.mitario.cloudshow.R.id.iv_isV, 10);
        viewsWithIds.put(com.mitario.cloudshow.R.id.particulars_number, 11);
        viewsWithIds.put(com.mitario.cloudshow.R.id.cheng_shi, 12);
        viewsWithIds.put(com.mitario.cloudshow.R.id.tv_time, 13);
        viewsWithIds.put(com.mitario.cloudshow.R.id.start_time, 14);
        viewsWithIds.put(com.mitario.cloudshow.R.id.end_time, 15);
        viewsWithIds.put(com.mitario.cloudshow.R.id.tv_notice_content, 16);
        viewsWithIds.put(com.mitario.cloudshow.R.id.bt_apply, 17);
        viewsWithIds.put(com.mitario.cloudshow.R.id.notice_wysq, 18);
    }
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final com.elvatra.framework.view.ItemOptionView btApply;
    public final android.widget.TextView chengShi;
    public final android.widget.TextView endTime;
    public final com.facebook.drawee.view.SimpleDraweeView ivHead;
    public final android.widget.ImageView ivIsV;
    public final android.widget.Button noticeWysq;
    /**
     * Unlike the other mapped views it is not exposed; it receives the entity's content text.
     */
    private final android.widget.TextView tvContent;
    public final android.widget.TextView particularsAge;
    public final android.widget.TextView particularsMoney;
    public final android.widget.TextView particularsNumber;
    public final android.widget.TextView particularsSex;
    public final android.widget.TextView particularsType;
    public final android.widget.TextView startTime;
    public final android.widget.LinearLayout syTgLayout;
    public final android.widget.TextView tvAddTime;
    public final android.widget.TextView tvCompany;
    public final android.widget.TextView tvNoticeContent;
    public final android.widget.TextView tvTime;
    /**
     * The entity is read by executeBindings when the pass runs. A null entity is allowed and
     * produces texts built from null.
     */
    private com.mitario.cloudshow.entity.home.FwNoticInfoEntity mNoticInfoentity;

    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityNoticeInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots: the root, seven bound views and eleven id-only views. A layout whose view at a
        // slot has a different type fails the matching cast below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.btApply = (com.elvatra.framework.view.ItemOptionView) bindings[17];
        this.chengShi = (android.widget.TextView) bindings[12];
        this.endTime = (android.widget.TextView) bindings[15];
        this.ivHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.ivIsV = (android.widget.ImageView) bindings[10];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root and slots 1 to 7 carried binding tags. Those tags are cleared here; the
        // id-only views are left untouched.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[7];
        this.tvContent.setTag(null);
        this.noticeWysq = (android.widget.Button) bindings[18];
        this.particularsAge = (android.widget.TextView) bindings[6];
        this.particularsAge.setTag(null);
        this.particularsMoney = (android.widget.TextView) bindings[4];
        this.particularsMoney.setTag(null);
        this.particularsNumber = (android.widget.TextView) bindings[11];
        this.particularsSex = (android.widget.TextView) bindings[5];
        this.particularsSex.setTag(null);
        this.particularsType = (android.widget.TextView) bindings[3];
        this.particularsType.setTag(null);
        this.startTime = (android.widget.TextView) bindings[14];
        this.syTgLayout = (android.widget.LinearLayout) bindings[8];
        this.tvAddTime = (android.widget.TextView) bindings[2];
        this.tvAddTime.setTag(null);
        this.tvCompany = (android.widget.TextView) bindings[1];
        this.tvCompany.setTag(null);
        this.tvNoticeContent = (android.widget.TextView) bindings[16];
        this.tvTime = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Because this sets bit 0x2, the seven texts are written once even if no entity is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the flags, so a pending 0x1 is dropped. Nothing is lost,
                // because 0x2 alone still passes the 0x3 mask in executeBindings.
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
            // Only noticInfoentity is accepted. An object that is not a FwNoticInfoEntity throws
            // ClassCastException at the cast.
            case BR.noticInfoentity :
                setNoticInfoentity((com.mitario.cloudshow.entity.home.FwNoticInfoEntity) variable);
                return true;
        }
        // An unknown variable id returns false, so the caller can tell the value was not applied.
        return false;
    }

    public void setNoticInfoentity(com.mitario.cloudshow.entity.home.FwNoticInfoEntity NoticInfoentity) {
        // executeBindings reads this field when it runs, not the argument, so the newest entity
        // set before the pass is the one shown.
        this.mNoticInfoentity = NoticInfoentity;
        synchronized(this) {
            // The OR keeps a pending invalidate bit 0x2 set alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are notified before the rebind is queued.
        notifyPropertyChanged(BR.noticInfoentity);
        super.requestRebind();
    }
    public com.mitario.cloudshow.entity.home.FwNoticInfoEntity getNoticInfoentity() {
        return mNoticInfoentity;
    }


    /**
     * The constructor passes 0 observable slots and this method returns false. Edits made inside
     * the entity after it is set therefore do not refresh the screen; setting it again or calling
     * invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a set that arrives during the
            // pass marks the binding again. It is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringPriceNoticInfo1 = null;
        java.lang.String stringAgeRangeNoticI = null;
        java.lang.String stringSetSexMsgNotic = null;
        java.lang.String mNoticInfoentityContent = null;
        java.lang.String stringAddTimeFormatN = null;
        // The field is copied once, so the whole pass uses a single entity even if the setter
        // replaces it meanwhile.
        com.mitario.cloudshow.entity.home.FwNoticInfoEntity noticInfoentity = mNoticInfoentity;
        java.lang.String stringPriceNoticInfo = null;
        java.lang.String stringTypeNoticInfoe = null;
        java.lang.String ageRangeNoticInfoent = null;
        java.lang.String setSexMsgNoticInfoen = null;
        java.lang.String mNoticInfoentityNickname = null;
        java.lang.String priceNoticInfoentity = null;
        java.lang.String typeNoticInfoentity = null;
        java.lang.String addTimeFormatNoticIn = null;
        java.lang.String contentNoticInfoenti = null;
        java.lang.String nicknameNoticInfoent = null;

        // Either bit recomputes all seven texts; there is no tracking per field. Example: after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs even with a null
        // entity.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter has its own null guard, so with a null entity every raw value stays
                // null.
                if (noticInfoentity != null) {
                    // read noticInfoentity.Price
                    priceNoticInfoentity = noticInfoentity.getPrice();
                }
                if (noticInfoentity != null) {
                    // read noticInfoentity.Content
                    contentNoticInfoenti = noticInfoentity.getContent();
                }
                if (noticInfoentity != null) {
                    // read noticInfoentity.Age_range
                    ageRangeNoticInfoent = noticInfoentity.getAge_range();
                }
                if (noticInfoentity != null) {
                    // read noticInfoentity.Nickname
                    nicknameNoticInfoent = noticInfoentity.getNickname();
                }
                if (noticInfoentity != null) {
                    // read noticInfoentity.Set_sex_msg
                    setSexMsgNoticInfoen = noticInfoentity.getSet_sex_msg();
                }
                if (noticInfoentity != null) {
                    // read noticInfoentity.Add_time_format
                    addTimeFormatNoticIn = noticInfoentity.getAdd_time_format();
                }
                if (noticInfoentity != null) {
                    // read noticInfoentity.Type
                    typeNoticInfoentity = noticInfoentity.getType();
                }


                // read ("雇佣金额: " + noticInfoentity.Price)
                stringPriceNoticInfo = ("雇佣金额: " + priceNoticInfoentity);
                // read ("商演类型: " + noticInfoentity.Type)
                stringTypeNoticInfoe = ("商演类型: " + typeNoticInfoentity);
                // read ("年龄: " + noticInfoentity.Age_range)
                stringAgeRangeNoticI = ("年龄: " + ageRangeNoticInfoent);
                // read ("性别: " + noticInfoentity.Set_sex_msg)
                stringSetSexMsgNotic = ("性别: " + setSexMsgNoticInfoen);
                // read ("发布时间: " + noticInfoentity.Add_time_format)
                stringAddTimeFormatN = ("发布时间: " + addTimeFormatNoticIn);
                // read (("雇佣金额: " + noticInfoentity.Price) + "/天")
                stringPriceNoticInfo1 = (stringPriceNoticInfo + "/天");
                // read (noticInfoentity.Nickname)
                mNoticInfoentityNickname = nicknameNoticInfoent;
                // read (noticInfoentity.Content)
                mNoticInfoentityContent = contentNoticInfoenti;
        }
        // Java concatenation renders null as the text null. With a null entity or field, each
        // labelled view shows its fixed prefix followed by null, while the nickname and content
        // are passed on as they are, null included. Example: Price "300" gives the money prefix,
        // then 300, then the fixed suffix, on particularsMoney.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both blocks test the same mask, so the values computed above are applied in the same
            // pass. setText receives every string, whether it changed or not.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.particularsAge, stringAgeRangeNoticI);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.particularsMoney, stringPriceNoticInfo1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.particularsSex, stringSetSexMsgNotic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.particularsType, stringTypeNoticInfoe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddTime, stringAddTimeFormatN);
            // tvCompany is given the nickname value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, mNoticInfoentityNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, mNoticInfoentityContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): noticInfoentity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityNoticeInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout id. The cast holds because this
        // layout id maps to this class.
        return (ActivityNoticeInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, com.mitario.cloudshow.R.layout.activity_notice_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityNoticeInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached; the inflated root must then pass the tag check in bind.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.activity_notice_info, null, false), bindingComponent);
    }
    public static ActivityNoticeInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoticeInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root tag. A view from another layout, or one with no
        // tag, throws RuntimeException.
        if (!"layout/activity_notice_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeInfoBinding(bindingComponent, view);
    }
}
