/*
 * Gives typed access to the views of the activity_edit_contact layout: five EditText fields, each
 * paired with a CheckBox, plus a confirm Button. mapBindings fills a 12-slot array by view id,
 * with the root in slot 0 and the eleven mapped views in slots 1 to 11. A myRelationArtist
 * variable is accepted but never applied, so reading and writing the form is left to the code that
 * uses these fields. The dirty flags only record whether a rebind is pending.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.RelationArtistEntity;

public class ActivityEditContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids alternate between an input and its checkbox: slots 1 to 10 pair EditText n with
        // CheckBox n+1, and slot 11 is the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_mobile, 1);
        sViewsWithIds.put(R.id.cb_mobile, 2);
        sViewsWithIds.put(R.id.ed_you_xiang, 3);
        sViewsWithIds.put(R.id.cb_email, 4);
        sViewsWithIds.put(R.id.ed_wei_xin, 5);
        sViewsWithIds.put(R.id.cb_weixin, 6);
        sViewsWithIds.put(R.id.ed_qq, 7);
        sViewsWithIds.put(R.id.cb_qq, 8);
        sViewsWithIds.put(R.id.ed_di_zi, 9);
        sViewsWithIds.put(R.id.cb_add, 10);
        sViewsWithIds.put(R.id.btn_que_ding, 11);
    }

    public final Button btnQueDing;
    public final CheckBox cbAdd;
    public final CheckBox cbEmail;
    public final CheckBox cbMobile;
    public final CheckBox cbQq;
    public final CheckBox cbWeixin;
    public final EditText edDiZi;
    public final EditText edQq;
    public final EditText edWeiXin;
    public final EditText edYouXiang;
    public final EditText etMobile;
    /**
     * -1 marks every flag bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;

    public ActivityEditContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots cover the root plus the eleven mapped views; the size must stay above the
        // largest index in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnQueDing = (Button) bindings[11];
        this.cbAdd = (CheckBox) bindings[10];
        this.cbEmail = (CheckBox) bindings[4];
        this.cbMobile = (CheckBox) bindings[2];
        this.cbQq = (CheckBox) bindings[8];
        this.cbWeixin = (CheckBox) bindings[6];
        this.edDiZi = (EditText) bindings[9];
        this.edQq = (EditText) bindings[7];
        this.edWeiXin = (EditText) bindings[5];
        this.edYouXiang = (EditText) bindings[3];
        this.etMobile = (EditText) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag; setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which here only resets the flags.
        invalidateAll();
    }

    public static ActivityEditContactBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditContactBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class registered for this
        // layout.
        return (ActivityEditContactBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_contact, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditContactBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then verifies the layout tag through bind.
        return bind(inflater.inflate(R.layout.activity_edit_contact, null, false), bindingComponent);
    }

    public static ActivityEditContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditContactBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this tag test and throws a RuntimeException instead
        // of being cast.
        if ("layout/activity_edit_contact_0".equals(view.getTag())) {
            return new ActivityEditContactBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag value 2 under the lock and then requests a rebind outside it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean executeBindings has not run since the last invalidation.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable is not part of this
        // layout.
        switch (variableId) {
            // Only myRelationArtist is accepted. The value passed in is not stored.
            case BR.myRelationArtist:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Empty body: the artist passed in is dropped.
     */
    public void setMyRelationArtist(@Nullable RelationArtistEntity MyRelationArtist) {
    }

    @Nullable
    public RelationArtistEntity getMyRelationArtist() {
        // Always null, whatever was set.
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never signals a change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags are cleared and no view is written, so every input keeps whatever text and
            // checked state the user or calling code gave it.
            this.mDirtyFlags = 0L;
        }
    }
}
