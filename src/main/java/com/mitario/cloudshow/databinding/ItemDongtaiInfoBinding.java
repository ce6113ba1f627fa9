/*
 * Binds one comment list entry to a row layout. The nickname, formatted add time and content text
 * from a CommentListEntity go into three TextViews, while an avatar and two badge views are only
 * exposed as fields for other code to fill. The static inflate and bind methods build the object
 * from the item_dongtai_info root; the constructor maps the views and calls invalidateAll, and
 * setCommentList stores the entity and asks for a rebind. The shared state is mDirtyFlags, guarded
 * by the object's monitor: setters and invalidateAll set bits, and executeBindings reads and
 * clears them before it writes any text.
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
import com.mitario.cloudshow.entity.home.CommentListEntity;

public class ItemDongtaiInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots 4 to 6 of the bindings array, while slots 0 to 3 are found through
     * layout tags, so every id listed here must match a cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_uimg, 4);
        sViewsWithIds.put(R.id.iv_renzheng_x, 5);
        sViewsWithIds.put(R.id.iv_renzheng, 6);
    }
    // views
    public final SimpleDraweeView imgUimg;
    public final ImageView ivRenzheng;
    public final View ivRenzhengX;
    private final LinearLayout mboundView0;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvUname;
    // variables
    private CommentListEntity mCommentList;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDongtaiInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 7 is the slot count: the root sits at 0, the three bound TextViews at 1 to 3 and the
        // id-only views at 4 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgUimg = (SimpleDraweeView) bindings[4];
        this.ivRenzheng = (ImageView) bindings[6];
        this.ivRenzhengX = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views 0 to 3 were located through their layout tags, and each of those tags is cleared
        // once the view is mapped.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvUname = (TextView) bindings[1];
        this.tvUname.setTag(null);
        // setRootTag links the root view back to this object, and invalidateAll forces the first
        // pass so the text views are written even if setCommentList is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 alone still
            // meets the 0x3 mask in executeBindings, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L with every bit set, and the constructor then leaves 0x2,
            // so this reports true until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false so the caller can tell it was not consumed.
            case BR.commentList :
                // A value of another type throws ClassCastException here instead of returning
                // false.
                setCommentList((com.mitario.cloudshow.entity.home.CommentListEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCommentList(CommentListEntity CommentList) {
        this.mCommentList = CommentList;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, the flags are 0x2 after construction,
            // become 0x3 here, and one executeBindings pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this object hear about commentList before the rebind is requested.
        notifyPropertyChanged(BR.commentList);
        super.requestRebind();
    }
    public CommentListEntity getCommentList() {
        return mCommentList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since super gets a count of 0, so only
        // setCommentList and invalidateAll cause rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentListNickname = null;
        java.lang.String commentListAddTimeFormat = null;
        com.mitario.cloudshow.entity.home.CommentListEntity commentList = mCommentList;
        java.lang.String commentListContent = null;

        // Either bit, 0x1 or 0x2, leads to rereading the entity; with a null entity all three
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (commentList != null) {
                    // read commentList.nickname
                    commentListNickname = commentList.getNickname();
                    // read commentList.add_time_format
                    commentListAddTimeFormat = commentList.getAdd_time_format();
                    // read commentList.content
                    commentListContent = commentList.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written from the same snapshot taken above, and null strings are
            // passed through unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentListContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, commentListAddTimeFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUname, commentListNickname);
        }
    }

    public static ItemDongtaiInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDongtaiInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_dongtai_info into root, attaches it only when attachToRoot
        // is true, and returns this binding type.
        return (ItemDongtaiInfoBinding)DataBindingUtil.<ItemDongtaiInfoBinding>inflate(inflater, com.mitario.cloudshow.R.layout.item_dongtai_info, root, attachToRoot, bindingComponent);
    }
    public static ItemDongtaiInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDongtaiInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passes through bind for the
        // tag check.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.item_dongtai_info, null, false), bindingComponent);
    }
    public static ItemDongtaiInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDongtaiInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker. A view from another layout, or one with no
        // tag, gets a RuntimeException naming the tag it has, and a null view fails on getTag.
        if (!"layout/item_dongtai_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDongtaiInfoBinding(bindingComponent, view);
    }
}
