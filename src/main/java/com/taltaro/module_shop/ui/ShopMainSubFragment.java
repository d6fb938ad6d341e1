/*
 * Hosts one course tab of the shop page under ShopMainFragment. Each instance owns two LiveData
 * objects, one for its course list and one for its single banner, and hands both to the
 * ShopMainSubVM it creates. The parent or other callers post into them through the getters.
 * Pull-to-refresh is handed off to the parent, and the spinner stops when the parent's refresh
 * state turns true.
 */
package com.taltaro.module_shop.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_common.mvvm.base.BaseFragment;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.databinding.FragmentShopMainSubBinding;

import java.util.ArrayList;

public class ShopMainSubFragment extends BaseFragment<FragmentShopMainSubBinding, ShopMainSubVM> {
    private String type;
    protected String professionId;
    private MutableLiveData<ArrayList<ShopHomePageEntity.CoursesBean>> liveData;
    private MutableLiveData<BannerBean> bannerData;
    public ShopMainSubFragment() {
        this(null, null);
    }

    /**
     * The column type and profession id are kept in fields and in the arguments. initParam reads
     * them back from the bundle, so they survive re-creation. The no-arg constructor stores nulls.
     */
    public ShopMainSubFragment(String type, String professionId) {
        this.type = type;
        this.professionId=professionId;
        // kept in the arguments too, so a re-created tab knows its column
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("professionId", professionId);
        setArguments(args);
        liveData = new MutableLiveData<>();
        bannerData = new MutableLiveData<>();
    }

    public static Fragment instance(String type, String professionId) {
        return new ShopMainSubFragment(type, professionId);
    }

    /**
     * The same instance that bindViewModel gives the ViewModel, so posting here updates the grid.
     */
    public MutableLiveData<ArrayList<ShopHomePageEntity.CoursesBean>> getLiveData() {
        return liveData;
    }

    public MutableLiveData<BannerBean> getBannerData() {
        return bannerData;
    }

    public String getProfessionId(){
        return professionId;
    }

    @Override
    protected String analyticsName() {
        // The tab type is appended to the class name, so each tab reports separately. For example,
        // type "3" gives the class name followed by "3".
        return this.getClass().getName() + type;
    }

    @Override
    public void initParam(Bundle bundle) {
        type = bundle.getString("type");
        professionId = bundle.getString("professionId");
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shop_main_sub;
    }

    @Override
    public ShopMainSubVM bindViewModel(FragmentShopMainSubBinding binding) {
        // The view model is built with this fragment's own LiveData pair. It observes them in its
        // onCreate.
        ShopMainSubVM vm = new ShopMainSubVM(liveData, bannerData);
        binding.setVm(vm);
        return vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Fragment fragment = getParentFragment();
        // Refresh wiring is set up only when the parent is a ShopMainFragment. Under any other
        // parent, the refresh layout is left unconfigured.
        if (fragment instanceof ShopMainFragment) {
            MutableLiveData<Boolean> refreshState = ((ShopMainFragment) fragment).getRefreshState();
            if (refreshState != null) {
                refreshState.observe(getViewLifecycleOwner(), finished -> {
                    // Only a true value stops the spinner. False leaves it running.
                    if (finished) {
                        binding.srl.finishRefresh(true);
                    }
                });
            }

            binding.srl.setEnableLoadMore(false);
            //这里采取的是全部一起刷新
            binding.srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    ((ShopMainFragment) fragment).refreshNewData();
                }
            });
        }
    }
}
