/*
 * Binds the activity_main_activity layout, whose root is a CoordinatorLayout, to a binding that
 * has no variables and writes no view values. Every static inflate and bind path ends in the
 * constructor. The constructor maps the root, clears its binding tag and marks the binding dirty.
 * The later executeBindings call only clears that dirty state again.
 */
package com.mitario.cloudshow.databinding;

import android.view.View;

public class ActivityMainActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from the first moment; the
     * constructor's invalidateAll then narrows it to 0x1, the only flag this binding defines.
     */
    private long mDirtyFlags = -1;

    public ActivityMainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot count of 1 means only slot 0, the root, is filled: there are no included layouts
        // and no id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's tag was needed to find it while mapping, so it is cleared before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No layout variables exist, so every id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, but there are no expressions to
            // evaluate, so a rebind does no view work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityMainActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, com.mitario.cloudshow.R.layout.activity_main_activity, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the same tag
        // check as bind.
        return bind(inflater.inflate(com.mitario.cloudshow.R.layout.activity_main_activity, null, false), bindingComponent);
    }
    public static ActivityMainActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string is accepted; a null tag or a root from
        // another layout throws RuntimeException before any binding is built.
        if (!"layout/activity_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainActivityBinding(bindingComponent, view);
    }
}
