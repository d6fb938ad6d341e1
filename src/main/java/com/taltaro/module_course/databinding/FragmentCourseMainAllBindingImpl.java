/*
 * Binds this page's course list to a view model. setVm stores the model and sets flag 0x1,
 * invalidateAll sets 0x2, and any pass that sees either flag reads the model's command and hands
 * it, with the list, to the common ViewAdapter.setRecyclerViewAdapter. Both views are found by
 * binding tags, so no id table is needed.
 */
package com.taltaro.module_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_course.BR;

/**
 * Binding for fragment_course_main_all. It hands the list to vm.bindAdapter, which sets its layout manager and
 * adapter.
 */
public class FragmentCourseMainAllBindingImpl extends FragmentCourseMainAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentCourseMainAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root refresh layout and the list; both tables are null because the tags
        // alone locate them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCourseMainAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root (the refresh layout); 1 is the list, found by its binding tag.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 from setVm with 0x2. Because the next pass still
                // reads the current mVm and tests both bits, nothing is lost.
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is accepted and any other id returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.taltaro.module_course.ui.couse_homepage.CourseMainAllVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.taltaro.module_course.ui.couse_homepage.CourseMainAllVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Set under the lock, so a pass already in executeBindings either sees the flag or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that vm changed, then schedules a pass; a null model is
        // stored like any other.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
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
        com.taltaro.module_course.ui.couse_homepage.CourseMainAllVM vm = mVm;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<androidx.recyclerview.widget.RecyclerView> vmBindAdapter = null;

        // 0x3 covers both flags. After the constructor the flags are 0x2, and setVm makes them
        // 0x3, so either path reaches the adapter call.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model the command stays null and is passed on as null.
                if (vm != null) {
                    // read vm.bindAdapter
                    vmBindAdapter = vm.bindAdapter;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.taltaro.lib_common.mvvm.binding.viewadapter.recyclerview.ViewAdapter.setRecyclerViewAdapter(this.recyclerView, vmBindAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
