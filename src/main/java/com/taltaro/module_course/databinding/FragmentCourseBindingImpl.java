/*
 * Builds the course tab from the included login prompt and three views found by id, and ties the
 * prompt's binding into its own rebind cycle. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the prompt, onFieldChange watches it as local field 0,
 * and executeBindings ends by running the prompt's pending bindings. The tab's own views receive
 * nothing from data.
 */
package com.taltaro.module_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_course.BR;
import com.taltaro.module_course.R;

/**
 * Binding for the course tab. It has no variables; it observes the included login prompt.
 */
public class FragmentCourseBindingImpl extends FragmentCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the login prompt include, 2 to 4 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The prompt is included directly under the root (index 0), lands in slot 1 and is
        // inflated from this module's view_course_unlogin layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_course_unlogin"},
            new int[] {1},
            new int[] {R.layout.view_course_unlogin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_course, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the prompt. The casts follow the table: layout_course is slot 2, the
        // prompt slot 1, the tabs 3 and the pager 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.taltaro.module_course.databinding.CourseUnlogin) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root here is a FrameLayout, and this cast must match the root type the layout
        // declares.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 a prompt change; invalidateAll sets only 0x2 and
                // drops any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        // The prompt is invalidated as well, so it also rebinds on the next pass.
        layoutUnlogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUnlogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the prompt binding uses the same lifecycle owner as the tab.
        layoutUnlogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUnlogin((com.taltaro.module_course.databinding.CourseUnlogin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUnlogin(com.taltaro.module_course.databinding.CourseUnlogin LayoutUnlogin, int fieldId) {
        // Only BR._all, a change of the whole prompt binding, sets 0x1; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the prompt's pending bindings after this binding's flags are cleared; none of this
        // binding's own flags leads to a view write.
        executeBindingsOn(layoutUnlogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUnlogin
        flag 1 (0x2L): null
    flag mapping end*/
}
