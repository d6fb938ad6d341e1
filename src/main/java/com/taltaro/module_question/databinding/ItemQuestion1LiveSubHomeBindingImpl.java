/*
 * Builds the live sub binding. mapBindings gathers the root and nine id'd views into ten slots in
 * layout-id order, then the private constructor reorders them into the base class's alphabetical
 * parameter list. The constructor then clears the root's tag, attaches the binding and requests a
 * rebind. Since no variables exist, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one flag.
 */
package com.taltaro.module_question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_question.R;

public class ItemQuestion1LiveSubHomeBindingImpl extends ItemQuestion1LiveSubHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots follow the order below, 1 to 9, with the root at slot 0, so mapBindings is
        // asked for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_split, 1);
        sViewsWithIds.put(R.id.view_split_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.img_tip, 5);
        sViewsWithIds.put(R.id.text_tip, 6);
        sViewsWithIds.put(R.id.view_split_time, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.img_btn, 9);
    }

    public ItemQuestion1LiveSubHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemQuestion1LiveSubHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: img_btn is slot 9 and becomes imgBtn, the first parameter; tv_title is slot 3
        // and becomes tvTitle, the seventh. Changing a slot number above requires changing its
        // index here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        // The root is slot 0 and lives in layout2, so its layout tag is cleared through that
        // public field.
        this.layout2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests the first pass.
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

    /**
     * Any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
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
            // The read and the clear happen under one lock, so an invalidation arriving during
            // this pass is not lost. No view is updated.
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
