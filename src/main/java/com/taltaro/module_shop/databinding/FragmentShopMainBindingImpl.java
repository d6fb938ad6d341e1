/*
 * mapBindings fills an eight-slot array. Slots 0 to 3 hold the root and the three tagged text
 * views, and slots 4 to 7 hold the views listed in sViewsWithIds. A new vm sets bit 0x1 and
 * requests a rebind. executeBindings then reads professionChoose, connectService and shopCar once,
 * and attaches them as click commands to the text views in slots 1 to 3.
 */
package com.taltaro.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.module_shop.BR;
import com.taltaro.module_shop.R;

/**
 * Binds the shop tab to a ShopMainVM: the profession, service and cart buttons to its commands.
 * Dirty bits: 0x1 a new vm, 0x2 everything.
 */
public class FragmentShopMainBindingImpl extends FragmentShopMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example, R.id.stl goes to slot
        // 5, which the constructor passes on as stl.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.stl, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.text_no_network, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentShopMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: four tagged views plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShopMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots in sViewsWithIds. textNoNetwork comes from slot 7 and
        // viewPager from slot 6, so the argument order differs from the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used for mapping are cleared once each view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the everything bit alone, discarding any pending 0x1.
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
        // Only BR.vm is handled; any other variable id returns false.
        if (BR.vm == variableId) {
            setVm((com.taltaro.module_shop.ui.ShopMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.taltaro.module_shop.ui.ShopMainVM Vm) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a vm set during the pass is bound on
            // the next one.
            mDirtyFlags = 0;
        }
        com.taltaro.module_shop.ui.ShopMainVM vm = mVm;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmProfessionChoose = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmConnectService = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmShopCar = null;

        // 0x3 matches both the initial everything bit and the vm bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm, all three commands stay null and are passed to the click adapter
                // as null.
                if (vm != null) {
                    // read vm.professionChoose
                    vmProfessionChoose = vm.professionChoose;
                    // read vm.connectService
                    vmConnectService = vm.connectService;
                    // read vm.shopCar
                    vmShopCar = vm.shopCar;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 1, 2 and 3 receive, in this order, the profession, service and cart commands.
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmProfessionChoose, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vmConnectService, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmShopCar, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
