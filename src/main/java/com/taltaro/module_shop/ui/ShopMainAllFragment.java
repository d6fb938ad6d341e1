/*
 * The 全部 page of the shop tab. It creates ShopMainAllVM, binds it, and links its
 * SmartRefreshLayout to the parent ShopMainFragment. A pull-to-refresh asks the parent to refetch
 * every page, and the refresh ends when the parent's refreshState turns true. Two LiveData fields
 * are created with the fragment and handed out through getters, one for the home data and one for
 * the banner list.
 */
package com.taltaro.module_shop.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_common.mvvm.base.BaseFragment;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.databinding.FragmentShopMainAllBinding;

import java.util.List;

/**
 * The "全部" page of the shop tab: the banners and the recommend blocks posted by ShopMainVM.
 */
public class ShopMainAllFragment extends BaseFragment<FragmentShopMainAllBinding, ShopMainAllVM> {
    // made with the fragment, so data can be posted before the view exists
    private final MutableLiveData<ShopHomePageEntity> liveData = new MutableLiveData<>();
    /**
     * Holds the banner list. Like liveData, it exists before onViewCreated.
     */
    private final MutableLiveData<List<BannerBean>> bannderLiveData = new MutableLiveData<>();

    public static Fragment instance() {
        return new ShopMainAllFragment();
    }

    public MutableLiveData<ShopHomePageEntity> getLiveData() {
        return liveData;
    }

    public MutableLiveData<List<BannerBean>> getBannderLiveData() {
        return bannderLiveData;
    }

    @Override
    protected String analyticsName() {
        return this.getClass().getName();
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shop_main_all;
    }

    @Override
    public ShopMainAllVM bindViewModel(FragmentShopMainAllBinding binding) {
        ShopMainAllVM vm = new ShopMainAllVM();
        // The model is set on the binding here, but it only reaches the views when the bindings
        // run; see executePendingBindings below.
        binding.setVm(vm);
        return vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the adapter and its banner header exist before any later data arrives
        binding.executePendingBindings();
        // Load-more is turned off, so only pull-to-refresh is used.
        binding.srl.setEnableLoadMore(false);
        Fragment parent = getParentFragment();
        // Without a ShopMainFragment parent, neither the refresh listener nor the state observer
        // is set.
        if (parent instanceof ShopMainFragment) {
            ((ShopMainFragment) parent).getRefreshState().observe(getViewLifecycleOwner(), finished -> {
                // Only true ends the refresh; false or null does nothing.
                if (finished) {
                    binding.srl.finishRefresh(true);
                }
            });
            binding.srl.setOnRefreshListener(refreshLayout -> ((ShopMainFragment) parent).refreshNewData());
        }
    }
}
