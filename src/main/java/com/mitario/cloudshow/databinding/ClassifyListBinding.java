package com.mitario.cloudshow.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.cloudshow.BR;
import com.mitario.cloudshow.R;
import com.mitario.cloudshow.entity.home.ClassNameEntity;

/**
 * Binding for R.layout.classify_list. The data variable is not bound to any view, so the title
 * stays empty unless the caller sets it.
 */
public class ClassifyListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout classifyLayout;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView title;

    static {
        // Slot 0 is the root, found by its layout tag; slots 1 and 2 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public ClassifyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.classifyLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The data variable is accepted but not bound. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.data:
                return true;
            default:
                return false;
        }
    }

    /**
     * The argument is ignored, and getData returns null regardless.
     */
    public void setData(ClassNameEntity Data) {
    }

    public ClassNameEntity getData() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No view reads a bound value, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ClassifyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ClassifyListBinding) DataBindingUtil.inflate(inflater, R.layout.classify_list, root, attachToRoot, bindingComponent);
    }

    public static ClassifyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.classify_list, null, false), bindingComponent);
    }

    public static ClassifyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from classify_list.
        if ("layout/classify_list_0".equals(view.getTag())) {
            return new ClassifyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
