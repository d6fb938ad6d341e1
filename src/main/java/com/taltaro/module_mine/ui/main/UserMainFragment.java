/*
 * Hosts the mine tab. It creates the UserMainVM, keeps it in vm and sets it on the binding, then
 * wires pull-to-refresh to vm.fetchUserInfo with load-more turned off. finishRefresh is
 * package-private so the view model can stop the refresh indicator when a fetch ends or is
 * skipped.
 */
package com.taltaro.module_mine.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaro.lib_common.mvvm.base.BaseFragment;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.databinding.UserFragmentMainBinding;

/**
 * 我的
 */
public class UserMainFragment extends BaseFragment<UserFragmentMainBinding, UserMainVM> {
    private UserMainVM vm;

    @Override
    protected String analyticsName() {
        return "我的";
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.user_fragment_main;
    }

    @Override
    public UserMainVM bindViewModel(UserFragmentMainBinding binding) {
        vm = new UserMainVM();
        binding.setVm(vm);
        return vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> vm.fetchUserInfo());
    }

    void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }
}
