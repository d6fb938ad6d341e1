/*
 * The constructor maps the layout's two tagged views: the root refresh layout at index 0 and the
 * RecyclerView at index 1. It clears their tags and marks everything dirty. setVm, or setVariable
 * with BR.vm, stores the vm and requests a rebind. executeBindings later takes the flags and hands
 * vm.bindAdapter to the RecyclerView. No fields of the vm are observed, so only a new vm leads to
 * a new pass.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.module_shop.BR;
import com.taltaro.module_shop.R;

/**
 * Hands the list of fragment_shop_main_all to ShopMainAllVM.bindAdapter. Dirty bits: 0x1 a new vm,
 * 0x2 everything.
 */
public class FragmentShopMainAllBindingImpl extends FragmentShopMainAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentShopMainAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: no views are located by id here, only the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentShopMainAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Tags used only for locating views during mapping are cleared afterwards, and the root
        // gets its binding tag through setRootTag.
        this.mboundView1.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit and replaces any earlier flags.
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
        // BR.vm is the only variable id accepted; any other id leaves state unchanged and returns
        // false.
        if (BR.vm == variableId) {
            setVm((com.taltaro.module_shop.ui.ShopMainAllVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.taltaro.module_shop.ui.ShopMainAllVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a setVm arriving during a
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaro.module_shop.ui.ShopMainAllVM vm = mVm;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<androidx.recyclerview.widget.RecyclerView> vmBindAdapter = null;

        // The mask 0x3 covers both bits: the initial 0x2 binds, and so does a later 0x1 from
        // setVm.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm, vmBindAdapter stays null and null is what the RecyclerView
                // receives.
                if (vm != null) {
                    // read vm.bindAdapter
                    vmBindAdapter = vm.bindAdapter;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when a bit is set, so a pass with no changes does not touch the
            // RecyclerView.
            com.taltaro.lib_common.mvvm.binding.viewadapter.recyclerview.ViewAdapter.setRecyclerViewAdapter(this.mboundView1, vmBindAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
