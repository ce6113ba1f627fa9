/*
 * Binds one information feed entry to a row with many views. The nickname, content and formatted
 * add time of a MyInformationEntity go into three TextViews. The avatar, badge, follow icon and
 * text, image grid and three button groups with their labels are only exposed as fields for other
 * code to wire up. Construction maps 16 view slots and invalidates everything, and
 * setMyInformation stores the entity, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * takes and clears the flags under the object's lock; if bit 0x1 or 0x2 was set, it reads the
 * three strings once and writes them to the views.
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
import com.mitario.cloudshow.entity.mine.MyInformationEntity;
import com.mitario.cloudshow.view.sliding.XGridViewForScrollView;

public class ItemInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * These ids fill slots 4 to 15 in this order, while slot 0 is the root and slots 1 to 3 are
     * the tagged name, time and content views. Adding an id means raising the count of 16 passed
     * to mapBindings in the constructor.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_uimg, 4);
        sViewsWithIds.put(R.id.iv_renzheng, 5);
        sViewsWithIds.put(R.id.iv_gz, 6);
        sViewsWithIds.put(R.id.tv_gz, 7);
        sViewsWithIds.put(R.id.gridView_img, 8);
        sViewsWithIds.put(R.id.btn_zhuanfa, 9);
        sViewsWithIds.put(R.id.btn_zhuanfa_text, 10);
        sViewsWithIds.put(R.id.btn_pinlun, 11);
        sViewsWithIds.put(R.id.btn_pinlun_text, 12);
        sViewsWithIds.put(R.id.btn_zan, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.btn_zan_text, 15);
    }
    // views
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
    private final LinearLayout mboundView0;
    public final TextView tvAddTime;
    public final TextView tvContent;
    public final TextView tvGz;
    public final TextView tvUname;
    // variables
    private MyInformationEntity mMyInformation;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 16 is the root, plus three tagged TextViews, plus the 12 views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnPinlun = (LinearLayout) bindings[11];
        this.btnPinlunText = (TextView) bindings[12];
        this.btnZan = (LinearLayout) bindings[13];
        // Slot numbers follow sViewsWithIds, not field order: imageView takes slot 14, so
        // btnZanText is 15.
        this.btnZanText = (TextView) bindings[15];
        this.btnZhuanfa = (LinearLayout) bindings[9];
        this.btnZhuanfaText = (TextView) bindings[10];
        this.gridViewImg = (XGridViewForScrollView) bindings[8];
        this.imageView = (ImageView) bindings[14];
        this.imgUimg = (SimpleDraweeView) bindings[4];
        this.ivGz = (ImageView) bindings[6];
        this.ivRenzheng = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root, tvAddTime, tvContent and tvUname were found by tag, so only their tags
        // are cleared.
        this.mboundView0.setTag(null);
        this.tvAddTime = (TextView) bindings[2];
        this.tvAddTime.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvGz = (TextView) bindings[7];
        this.tvUname = (TextView) bindings[1];
        this.tvUname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x2 and drops any pending 0x1, but the 0x3 mask still triggers a full
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1L and the constructor leaves 0x2, so this reports pending work
            // until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Returning false for other ids lets a caller holding several bindings try another one.
            case BR.myInformation :
                // A value that is not a MyInformationEntity throws ClassCastException at this
                // cast.
                setMyInformation((com.mitario.cloudshow.entity.mine.MyInformationEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMyInformation(MyInformationEntity MyInformation) {
        this.mMyInformation = MyInformation;
        synchronized(this) {
            // For example, 0x2 | 0x1 gives 0x3, so one pass serves both requests.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified first, then the rebind is scheduled through super.
        notifyPropertyChanged(BR.myInformation);
        super.requestRebind();
    }
    public MyInformationEntity getMyInformation() {
        return mMyInformation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a setter called after this
            // point sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitario.cloudshow.entity.mine.MyInformationEntity myInformation = mMyInformation;
        java.lang.String myInformationNickname = null;
        java.lang.String myInformationContent = null;
        java.lang.String myInformationAdd_time_format = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, all three strings stay null and are written to the views as
                // null.
                if (myInformation != null) {
                    // read myInformation.nickname
                    myInformationNickname = myInformation.getNickname();
                    // read myInformation.content
                    myInformationContent = myInformation.getContent();
                    // read myInformation.add_time_format
                    myInformationAdd_time_format = myInformation.getAdd_time_format();
                }
        }
        // This uses the same mask as the read step, so the text is written exactly when the
        // strings were reread.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddTime, myInformationAdd_time_format);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, myInformationContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUname, myInformationNickname);
        }
    }

    public static ItemInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_information with the given parent and attach flag.
        return (ItemInformationBinding)DataBindingUtil.<ItemInformationBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_information, root, attachToRoot, bindingComponent);
    }
    public static ItemInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, and bind then checks the root
        // tag.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_information, null, false), bindingComponent);
    }
    public static ItemInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must be this layout's marker, or a RuntimeException reports the tag found.
        if (!"layout/item_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformationBinding(bindingComponent, view);
    }
}
