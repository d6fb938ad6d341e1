/*
 * Data binding for a coupon screen: a root LinearLayout with an included default action bar, a
 * button, a sliding tab strip, a divider view and a view pager. The one variable, couponVm, is set
 * through setVariable or setCouponVm, which marks bit 0x2 and schedules a rebind. executeBindings
 * then attaches the model's getCoupon command to the button as its click handler and always
 * rebinds the included action bar.
 */
package com.taltaro.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaro.module_mine.BR;
import com.taltaro.module_mine.R;

public class ActivityMyCouponBindingImpl extends ActivityMyCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the button found by its binding tag, 2 the included action
        // bar, and 3 to 5 the id'd views; the constructor casts bindings[] by these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_default"},
            new int[] {2},
            new int[] {com.taltaro.lib_common.R.layout.actionbar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.view_page, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.taltaro.lib_common.databinding.ActionbarDefaultBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tags mapBindings used to locate the button and the root, then stores this
        // binding on the root.
        this.btnGet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside the 0x6 mask in executeBindings, so
                // an invalidate always rebinds the click command.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.couponVm is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.couponVm == variableId) {
            setCouponVm((com.taltaro.module_mine.ui.coupon.CouponManagerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponVm(@Nullable com.taltaro.module_mine.ui.coupon.CouponManagerVM CouponVm) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.mCouponVm = CouponVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponVm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.taltaro.lib_common.databinding.ActionbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any change reported as BR._all on the action bar sets bit 0x1; other field ids are ignored
     * and return false.
     */
    private boolean onChangeActionBar(com.taltaro.lib_common.databinding.ActionbarDefaultBinding ActionBar, int fieldId) {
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
        com.taltaro.module_mine.ui.coupon.CouponManagerVM couponVm = mCouponVm;
        // Mask 0x6 covers the couponVm bit and the invalidate bit, so a change to the action bar
        // alone (0x1 & 0x6 = 0) skips this block. Example: after setCouponVm the flags are 0x2,
        // 0x2 & 0x6 = 0x2, and the command is rebound. When couponVm is null the button receives a
        // null command.
        if ((dirtyFlags & 0x6L) != 0) {
                // read couponVm.getCoupon
                com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> couponVmGetCoupon = null;
                // read couponVm != null
                boolean couponVmJavaLangObjectNull = false;

                couponVmJavaLangObjectNull = (couponVm) != (null);
                if (couponVmJavaLangObjectNull) {
                    couponVmGetCoupon = couponVm.getCoupon;
                }
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnGet, couponVmGetCoupon, false);
        }
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): couponVm
        flag mapping end*/
}
