/*
 * Binds a layout with a ScrollView root and seven id-tagged TextViews, and it has no variables or
 * expressions. The public constructor asks mapBindings for an eight-slot array, with slot 0 the
 * root and slots 1 to 7 the ids in sViewsWithIds. The private constructor casts each slot and
 * passes them to ViewGlobalBinding in that class's parameter order, which is not the slot order.
 * Its dirty-flag long follows the same cycle as the other page bindings: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.taltaro.module_devtool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_devtool.R;

/**
 * Binding for the panel's 全局 page. It has no variables; its views are found by id.
 */
public class ViewGlobalBindingImpl extends ViewGlobalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_compile_time, 1);
        sViewsWithIds.put(R.id.text_env, 2);
        sViewsWithIds.put(R.id.btn_dev, 3);
        sViewsWithIds.put(R.id.btn_cp, 4);
        sViewsWithIds.put(R.id.btn_pro, 5);
        sViewsWithIds.put(R.id.btn_mock, 6);
        // Slots run from 1 to 7, so the size 8 given to mapBindings leaves slot 0 for the root. A
        // new id needs a new slot and a larger size.
        sViewsWithIds.put(R.id.text_user, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ViewGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, which are sorted by field name, so btnCp
        // takes slot 4 and textCompileTime takes slot 1. Swapping two of them would still compile
        // but would wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
