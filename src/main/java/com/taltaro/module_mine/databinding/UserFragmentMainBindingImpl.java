/*
 * Binds the mine-screen layout to a UserMainVM: user-info text, visibilities, the avatar image,
 * click commands and three RecyclerView adapters. Changes are recorded as bits in mDirtyFlags: 0x1
 * when the observed vm.userInfo field reports a change, 0x2 when setVm replaces the view model,
 * 0x4 when invalidateAll runs. requestRebind schedules executeBindings. That method snapshots and
 * clears the flags, then pushes values into the views. Values derived from userInfo are applied
 * for any of the three bits. Click commands and adapters are re-applied only for 0x2 or 0x4, so a
 * user-info update alone leaves them untouched.
 */
package com.taltaro.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.module_mine.BR;
import com.taltaro.module_mine.R;

public class UserFragmentMainBindingImpl extends UserFragmentMainBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array passed
     * to the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 18 to 22 come after the 0 to 17 used by bound views, which is why mapBindings is
        // asked for 23 slots in total.
        sViewsWithIds.put(R.id.img_integral_shop, 18);
        sViewsWithIds.put(R.id.layout_top, 19);
        sViewsWithIds.put(R.id.img_msg, 20);
        sViewsWithIds.put(R.id.text_msg, 21);
        sViewsWithIds.put(R.id.view_red_spot, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * mboundView6 and mboundView9 are bound views the superclass gets no field for. bindings[6] is
     * the bind-phone entry, which gets vmBindPhone as its click command. bindings[9] shows the
     * integral balance as text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bit set of pending changes, guarded by synchronized(this). It starts as -1L, so
     * hasPendingBindings reports true until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated view tree and fill a 23-slot array, then hands that array
     * to the private constructor.
     */
    public UserFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private UserFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; slot 0 is used for
        // vm.userInfo in onFieldChange and updateRegistration. The casts assume the layout puts
        // these exact view types at those indices.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that mapBindings used to locate bound views, so the tags do not linger
        // on the views.
        this.imgAvatar.setTag(null);
        this.layoutMyMessage.setTag(null);
        this.layoutMyQuestions.setTag(null);
        this.layoutMyShoppingOrder.setTag(null);
        this.layoutOfflineDownload.setTag(null);
        this.layoutScore.setTag(null);
        this.layoutShop.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvBottom.setTag(null);
        this.rvTop.setTag(null);
        this.rvTop1.setTag(null);
        this.textName.setTag(null);
        this.textPhone.setTag(null);
        this.textUnLogin.setTag(null);
        this.textUserNum.setTag(null);
        this.textUserNumCopy.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view gets a value even if setVm is never called (vm
        // stays null and all values fall back to defaults).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone enters every branch
                // of executeBindings that 0x1 or 0x2 would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x1 from a userInfo change that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout accepts. Any other id returns false, and a
        // non-UserMainVM value for vm fails at the cast.
        if (BR.vm == variableId) {
            setVm((com.taltaro.module_mine.ui.main.UserMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.taltaro.module_mine.ui.main.UserMainVM Vm) {
        // A null view model is allowed; executeBindings then binds null commands and the
        // logged-out defaults.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that vm changed; the actual view update waits for the
        // scheduled executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, registered in executeBindings for vm.userInfo, is watched; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.databinding.ObservableField<com.taltaro.lib_common.entity.UserInfoEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.databinding.ObservableField<com.taltaro.lib_common.entity.UserInfoEntity> VmUserInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1 and returns true to trigger a rebind. Any
        // other field id is ignored.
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
        // Taking and zeroing the flags under the lock means a change arriving mid-binding sets
        // fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoHideMobilePhone4 = null;
        int vmUserInfoIntegralBalance = 0;
        java.lang.String stringValueOfVmUserInfoIntegralBalance = null;
        // Reads mVm once into a local, so one pass uses a single view model even if setVm runs
        // concurrently.
        com.taltaro.module_mine.ui.main.UserMainVM vm = mVm;
        androidx.databinding.ObservableField<com.taltaro.lib_common.entity.UserInfoEntity> vmUserInfo = null;
        java.lang.String vmUserInfoHeadimgurl = null;
        java.lang.String textNameText = null;
        java.lang.String vmUserInfoUserNum = null;
        boolean vmUserInfoNicknameEmpty = false;
        boolean vmUserInfoTelphoneEmpty = false;
        boolean vmUserInfoUserNumEmpty = false;
        com.taltaro.lib_common.entity.UserInfoEntity vmUserInfoGet = null;
        java.lang.String vmUserInfoTelphone = null;
        java.lang.String vmUserInfoNickname = null;
        java.lang.String vmUserInfoOpenid = null;
        boolean vmUserInfoOpenidNotEmpty = false;
        boolean bindPhoneVisible = false;
        int textNameVisibility = 0;
        int textPhoneVisibility = 0;
        int textUnLoginVisibility = 0;
        int textUserNumCopyVisibility = 0;
        int mboundView6Visibility = 0;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<androidx.recyclerview.widget.RecyclerView> vmBindTopAdapter = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<androidx.recyclerview.widget.RecyclerView> vmBindTop1Adapter = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<androidx.recyclerview.widget.RecyclerView> vmBindBottomAdapter = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmMyVideoOffline = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmMyQuestion = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmCopy = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmLayoutShop = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmBindPhone = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmMyOrder = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmMyMessage = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmLayoutScore = null;
        com.taltaro.lib_common.mvvm.binding.command.BindingCommand<android.view.View> vmGoLogin = null;

        // 0x7 means any pending reason at all; all user-info-derived values are recomputed
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            // Commands and adapter bindings come from the view model object itself, so they need
            // reading only when vm was replaced (0x2) or everything invalidated (0x4).
            if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm.layoutScore
                    vmLayoutScore = vm.layoutScore;
                    // read vm.goLogin
                    vmGoLogin = vm.goLogin;
                    // read vm.myQuestion
                    vmMyQuestion = vm.myQuestion;
                    // read vm.copy
                    vmCopy = vm.copy;
                    // read vm.layoutShop
                    vmLayoutShop = vm.layoutShop;
                    // read vm.myOrder
                    vmMyOrder = vm.myOrder;
                    // read vm.bindTopAdapter
                    vmBindTopAdapter = vm.bindTopAdapter;
                    // read vm.bindTop1Adapter
                    vmBindTop1Adapter = vm.bindTop1Adapter;
                    // read vm.myVideoOffline
                    vmMyVideoOffline = vm.myVideoOffline;
                    // read vm.bindBottomAdapter
                    vmBindBottomAdapter = vm.bindBottomAdapter;
                    // read vm.bindPhone
                    vmBindPhone = vm.bindPhone;
                    // read vm.myMessage
                    vmMyMessage = vm.myMessage;
                }
            }

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.userInfo;
                }
                // Moves the change listener onto the current userInfo field; with a null vm this
                // passes null, so no field stays observed.
                updateRegistration(0, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.get()
                    vmUserInfoGet = vmUserInfo.get();
                }


                // With no vm, no field or an empty field, all reads keep their defaults. Nickname,
                // phone and user number stay null and the balance stays 0, which is shown as "0".
                if (vmUserInfoGet != null) {
                    // read vm.userInfo.get().nickname
                    vmUserInfoNickname = vmUserInfoGet.getNickname();
                    // read vm.userInfo.get().telphone
                    vmUserInfoTelphone = vmUserInfoGet.getTelphone();
                    // read vm.userInfo.get().integral_balance
                    vmUserInfoIntegralBalance = vmUserInfoGet.getIntegral_balance();
                    // read vm.userInfo.get().user_num
                    vmUserInfoUserNum = vmUserInfoGet.getUser_num();
                    // read vm.userInfo.get().headimgurl
                    vmUserInfoHeadimgurl = vmUserInfoGet.getHeadimgurl();
                }

            // read TextUtils.isEmpty(vm.userInfo.get().nickname)
            vmUserInfoNicknameEmpty = android.text.TextUtils.isEmpty(vmUserInfoNickname);
            // read TextUtils.isEmpty(vm.userInfo.get().telphone)
            vmUserInfoTelphoneEmpty = android.text.TextUtils.isEmpty(vmUserInfoTelphone);
            // read CommonUtil.hideMobilePhone4(vm.userInfo.get().telphone)
            vmUserInfoHideMobilePhone4 = com.taltaro.lib_common.utils.CommonUtil.hideMobilePhone4(vmUserInfoTelphone);
            // read String.valueOf(vm.userInfo.get().integral_balance)
            stringValueOfVmUserInfoIntegralBalance = java.lang.String.valueOf(vmUserInfoIntegralBalance);
            // read TextUtils.isEmpty(vm.userInfo.get().user_num)
            vmUserInfoUserNumEmpty = android.text.TextUtils.isEmpty(vmUserInfoUserNum);
            // Bits from 0x8 upward go only into the local copy; mDirtyFlags was already cleared,
            // so they are never stored.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUserInfoNicknameEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // 0x400 records an empty phone number and is the only high bit tested later, to decide
            // whether openid is read.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUserInfoTelphoneEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // 0x1000 or 0x800 records whether the user number is empty.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmUserInfoUserNumEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read TextUtils.isEmpty(vm.userInfo.get().nickname) ? View.GONE : View.VISIBLE
            textNameVisibility = ((vmUserInfoNicknameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(vm.userInfo.get().telphone) ? View.GONE : View.VISIBLE
            textPhoneVisibility = ((vmUserInfoTelphoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(vm.userInfo.get().nickname) ? View.VISIBLE : View.GONE
            textUnLoginVisibility = ((vmUserInfoNicknameEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(vm.userInfo.get().user_num) ? View.GONE : View.VISIBLE
            textUserNumCopyVisibility = ((vmUserInfoUserNumEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

                // openid is read only when the phone is empty, since bindPhoneVisible ignores it
                // otherwise; it stays false when nothing is read.
                if (vmUserInfoGet != null) {
                    // read vm.userInfo.get().openid
                    vmUserInfoOpenid = vmUserInfoGet.getOpenid();
                }

                // read !(TextUtils.isEmpty(vm.userInfo.get().openid))
                vmUserInfoOpenidNotEmpty = !(android.text.TextUtils.isEmpty(vmUserInfoOpenid));
        }

        // An empty nickname puts the login_register string into textName, though that view is GONE
        // in the same case while textUnLogin is shown. Example: nickname "" gives textName GONE
        // and textUnLogin VISIBLE, while "Ann" gives the reverse, with textName reading "Ann".
        if ((dirtyFlags & 0x7L) != 0) {

                // read TextUtils.isEmpty(vm.userInfo.get().nickname) ? @string/login_register : vm.userInfo.get().nickname
                textNameText = ((vmUserInfoNicknameEmpty) ? (textName.getResources().getString(R.string.login_register)) : (vmUserInfoNickname));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // the bind-phone entry only shows when there is no phone number but an openid
                bindPhoneVisible = ((vmUserInfoTelphoneEmpty) ? (vmUserInfoOpenidNotEmpty) : (false));
            // Trace: phone "" and openid "x" give bindPhoneVisible true, so mboundView6 is
            // VISIBLE. A non-empty phone gives GONE whatever the openid.
            if((dirtyFlags & 0x7L) != 0) {
                if(bindPhoneVisible) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

                mboundView6Visibility = ((bindPhoneVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Loads the head-image URL into the avatar, passing the default-avatar drawable for
            // both drawable arguments. A missing URL (null) is still passed through to the
            // adapter.
            com.taltaro.lib_common.mvvm.binding.viewadapter.image.ViewAdapter.setImageViewUrl(this.imgAvatar, vmUserInfoHeadimgurl, true, getDrawableFromResource(imgAvatar, R.drawable.user_img_default_avatar), getDrawableFromResource(imgAvatar, R.drawable.user_img_default_avatar));
            this.mboundView6.setVisibility(mboundView6Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfVmUserInfoIntegralBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, textNameText);
            this.textName.setVisibility(textNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, vmUserInfoHideMobilePhone4);
            this.textPhone.setVisibility(textPhoneVisibility);
            this.textUnLogin.setVisibility(textUnLoginVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserNum, vmUserInfoUserNum);
            this.textUserNumCopy.setVisibility(textUserNumCopyVisibility);
        }
        // Runs only for 0x2 or 0x4, so these views keep their previous commands and adapters when
        // just userInfo changes.
        if ((dirtyFlags & 0x6L) != 0) {

            // imgAvatar, textName and textUnLogin all share vm.goLogin, so each of them triggers
            // the same login command when clicked.
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imgAvatar, vmGoLogin, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutMyMessage, vmMyMessage, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutMyQuestions, vmMyQuestion, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutMyShoppingOrder, vmMyOrder, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutOfflineDownload, vmMyVideoOffline, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutScore, vmLayoutScore, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutShop, vmLayoutShop, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vmBindPhone, false);

            // Each RecyclerView receives its own BindingCommand from the view model; the command,
            // not this class, supplies the adapter.
            com.taltaro.lib_common.mvvm.binding.viewadapter.recyclerview.ViewAdapter.setRecyclerViewAdapter(this.rvBottom, vmBindBottomAdapter);
            com.taltaro.lib_common.mvvm.binding.viewadapter.recyclerview.ViewAdapter.setRecyclerViewAdapter(this.rvTop, vmBindTopAdapter);
            com.taltaro.lib_common.mvvm.binding.viewadapter.recyclerview.ViewAdapter.setRecyclerViewAdapter(this.rvTop1, vmBindTop1Adapter);

            // textUserNumCopy runs vm.copy; it is visible only when user_num is non-empty.
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textName, vmGoLogin, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textUnLogin, vmGoLogin, false);
            com.taltaro.lib_common.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.textUserNumCopy, vmCopy, false);
        }
    }
}
