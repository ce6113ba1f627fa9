/*
 * Binds the classify_list_centent_screen layout, a LinearLayout root holding a title layout, a
 * picture and five text views, to public fields. mapBindings walks the root and fills an
 * eight-slot array using the static id table, and the constructor casts each slot to its field.
 * The dirty flags track whether a binding pass is pending. invalidateAll sets them and requests a
 * rebind, and executeBindings clears them. The inflate overloads and bind all lead to the
 * constructor, and bind first checks the root view's layout tag.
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

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassFilletEntity;

public class ClassifyListCententScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so the include table passed to mapBindings is null.
        sIncludes = null;
        // Gives each view id its array slot. For example, R.id.picture gets 2, so the constructor
        // reads bindings[2] as the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.picture, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.occupation, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.site, 6);
        sViewsWithIds.put(R.id.number, 7);
    }

    public final TextView money;
    public final TextView name;
    public final TextView number;
    public final TextView occupation;
    public final ImageView picture;
    public final TextView site;
    public final LinearLayout titleLayout;
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll stores 0x2.
     */
    private long dirtyFlags = -1L;

    public ClassifyListCententScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots cover the root at 0 plus ids 1 to 7. Adding a view to the table means raising
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping so it no longer holds the layout tag. setRootTag
        // then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.money = (TextView) bindings[5];
        this.name = (TextView) bindings[3];
        this.number = (TextView) bindings[7];
        this.occupation = (TextView) bindings[4];
        this.picture = (ImageView) bindings[2];
        this.site = (TextView) bindings[6];
        this.titleLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit under the lock, then schedules a pass through
            // requestRebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for classfillet. Every other id returns false.
        switch (variableId) {
            case BR.classfillet:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClassfillet(@Nullable ClassFilletEntity classfillet) {
    }

    public ClassFilletEntity getClassfillet() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every id falls to the default and reports no
        // change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags together under the lock, so a concurrent invalidateAll is not
        // lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ClassifyListCententScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassifyListCententScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassifyListCententScreenBinding)DataBindingUtil.<ClassifyListCententScreenBinding>inflate(inflater, com.mitario.cloudshow.R.layout.classify_list_centent_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClassifyListCententScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassifyListCententScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root, which bind then
        // validates.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.classify_list_centent_screen, null, false), bindingComponent);
    }
    @NonNull
    public static ClassifyListCententScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassifyListCententScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from a different layout fails equals and throws, so the casts in the
        // constructor only run on views of this layout.
        if (!"layout/classify_list_centent_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyListCententScreenBinding(bindingComponent, view);
    }
}
