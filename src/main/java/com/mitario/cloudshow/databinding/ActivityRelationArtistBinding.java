/*
 * Binds the activity_relation_artist layout to typed view fields. A static table gives seven view
 * ids the slots 1 to 7 of the array that mapBindings fills from the root view. The constructor
 * casts each slot to its field, with slot 0 as the root CoordinatorLayout. Construction marks the
 * binding dirty and requests a rebind, and executeBindings later clears the dirty bits. The static
 * inflate overloads either hand the layout resource to DataBindingUtil or inflate it directly and
 * pass the view to bind, which checks the root's tag before constructing.
 */
package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.mine.RelationArtistEntity;

public class ActivityRelationArtistBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout lianXi;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lian_xi, 1);
        sViewsWithIds.put(R.id.relation_home, 2);
        sViewsWithIds.put(R.id.relation_yx, 3);
        sViewsWithIds.put(R.id.relation_wx, 4);
        sViewsWithIds.put(R.id.relation_qq, 5);
        sViewsWithIds.put(R.id.relation_txdz, 6);
        sViewsWithIds.put(R.id.relation_ly, 7);
    }

    private final CoordinatorLayout rootLayout;
    public final TextView relationHome;
    public final EditText relationLy;
    public final TextView relationQq;
    public final TextView relationTxdz;
    public final TextView relationWx;
    public final TextView relationYx;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityRelationArtistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root plus the seven mapped views. It must stay one above the highest
        // slot in sViewsWithIds, or slot 7 would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.lianXi = (LinearLayout) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root view's tag once mapping has read it. setRootTag below then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.relationHome = (TextView) bindings[2];
        this.relationLy = (EditText) bindings[7];
        this.relationQq = (TextView) bindings[5];
        this.relationTxdz = (TextView) bindings[6];
        this.relationWx = (TextView) bindings[4];
        this.relationYx = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. hasPendingBindings reports true until executeBindings
            // resets the flags to 0.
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
        // Only relationArtist is accepted. Any other id returns false, so the caller can tell the
        // variable belongs to no slot here.
        switch (variableId) {
            case BR.relationArtist:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRelationArtist(@Nullable RelationArtistEntity relationArtist) {
    }

    public RelationArtistEntity getRelationArtist() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change report returns false and causes no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a flag set by another thread after
        // this point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRelationArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRelationArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRelationArtistBinding)DataBindingUtil.<ActivityRelationArtistBinding>inflate(inflater, com.mitario.cloudshow.R.layout.activity_relation_artist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRelationArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRelationArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.activity_relation_artist, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRelationArtistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRelationArtistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail as well. A view inflated from any
        // other layout carries a different tag and ends in the RuntimeException.
        if (!"layout/activity_relation_artist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRelationArtistBinding(bindingComponent, view);
    }
}
