/*
 * Builds the menu sub binding. mapBindings gathers the FrameLayout root and four id'd views into
 * five slots, and the private constructor reorders them into the base class's parameter list. It
 * then clears the root's tag, attaches the binding and requests a rebind. Without variables, the
 * dirty state is a single bit set by invalidateAll and cleared by executeBindings.
 */
package com.taltaro.module_question.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_question.R;

public class ItemQuestion1Menu1SubBindingImpl extends ItemQuestion1Menu1SubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // layout_item1 is slot 1, iv_icon1 is 2, tv_title1 is 3 and text_vip1 is 4, with the root
        // at 0: five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item1, 1);
        sViewsWithIds.put(R.id.iv_icon1, 2);
        sViewsWithIds.put(R.id.tv_title1, 3);
        sViewsWithIds.put(R.id.text_vip1, 4);
    }

    public ItemQuestion1Menu1SubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuestion1Menu1SubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[2] is iv_icon1 and fills ivIcon1, the first parameter, and
        // bindings[0], the FrameLayout root, fills layout2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root's layout tag, already matched by the mapper, is cleared through layout2.
        this.layout2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
     * Accepts any id and keeps nothing.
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
            // Zeroing the flags under the lock closes the pending state that the constructor
            // opened.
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
