/*
 * Finds the views of include_activity_detail_main_black and gives them to the parent binding.
 * mapBindings returns nine slots: the root LinearLayout at 0 and eight id-mapped views at 1 to 8.
 * The constructor casts these in slot order and passes them on, and keeps the root privately in
 * mboundView0. With no variables, the binding's only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears under the same lock.
 */
package com.taltaro.module_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_course.R;

/**
 * Binding for include_activity_detail_main_black. It has no variables; the views are found by id.
 */
public class IncludeActivityDetailMainBlackBindingImpl extends IncludeActivityDetailMainBlackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_black, 1);
        sViewsWithIds.put(R.id.layout_dayi, 2);
        sViewsWithIds.put(R.id.text_dayi, 3);
        sViewsWithIds.put(R.id.image_dayi, 4);
        sViewsWithIds.put(R.id.layout_share, 5);
        sViewsWithIds.put(R.id.text_share_desc, 6);
        sViewsWithIds.put(R.id.image_share, 7);
        sViewsWithIds.put(R.id.layout_video_comment, 8);
    }
    /**
     * The root of the layout at slot 0, separate from layoutBlack at slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeActivityDetailMainBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeActivityDetailMainBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches slot order 1 to 8. Each field takes the view whose id
        // sits at the same position in sViewsWithIds; for example, text_dayi at 3 becomes
        // textDayi.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings relied on to find the root, so the tag is free afterwards.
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
            // True from construction until the first executeBindings, since the constructor sets
            // the flag through invalidateAll.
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
