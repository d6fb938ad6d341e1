/*
 * The shop tab. It shows a pager of pages under a tab strip, a no-network notice and a profession
 * picker. Package-level methods build the pager once, show the notice and end the refresh.
 * refreshNewData, reached from the notice or from a page's pull-to-refresh, asks ShopMainVM to
 * fetch the data of every page again. refreshState is the shared signal that child pages observe
 * to stop refreshing. currentTabPosition follows the pager and decides which row the picker
 * highlights.
 */
package com.taltaro.module_shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.taltaro.lib_common.mvvm.base.BaseFragment;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.databinding.FragmentShopMainBinding;

import java.util.ArrayList;

/**
 * The shop tab: "全部" and one page per column in a pager, a profession picker, and the refresh
 * shared by all pages.
 */
public class ShopMainFragment extends BaseFragment<FragmentShopMainBinding, ShopMainVM> {
    /**
     * The page shown; from the arguments' "currentPosition" until the pager is built.
     */
    int currentTabPosition;
    /**
     * Kept for the page listener and refreshNewData; it is null until bindViewModel runs.
     */
    private ShopMainVM vm;
    private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();

    @Override
    protected String analyticsName() {
        return this.getClass().getName();
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // With no arguments, or no "currentPosition" key, the position stays 0.
            currentTabPosition = bundle.getInt("currentPosition", 0);
        }
    }

    @Override
    public int layoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shop_main;
    }

    @Override
    public ShopMainVM bindViewModel(FragmentShopMainBinding binding) {
        vm = new ShopMainVM();
        binding.setVm(vm);
        return vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textNoNetwork.setOnClickListener(v -> refreshNewData());
    }

    /**
     * Builds the pages once. A page selected later gets its data posted.
     */
    void bindViewPager(ArrayList<String> titles, ArrayList<Fragment> fragments) {
        // The strip builds the pager's pages from fragments with the titles in the same order. The
        // two lists are expected to line up by index.
        binding.stl.setViewPager(binding.viewPager, false, titles.toArray(new String[0]), getChildFragmentManager(), fragments);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabPosition = position;
                // Also runs for selections made by the picker or by the setCurrentItem below, so
                // each change of page posts that page's data.
                vm.postSubFragmentData(position);
            }
        });
        // The asked position is saved and the field is reset to 0 because the pager starts on page
        // 0. If the position is in range, setCurrentItem fires the listener, which stores it
        // again. For example, asked 3 with 5 fragments moves to page 3, while asked 7 or 0 stays
        // on page 0.
        int asked = currentTabPosition;
        currentTabPosition = 0;
        if (asked > 0 && asked < fragments.size()) {
            binding.viewPager.setCurrentItem(asked);
        }
    }

    //专业选择弹窗，点击切换到该页
    void showProfessionPopup(ArrayList<String> tabNames) {
        // Anchored under layout_top, so the list drops down from the top bar.
        new XPopup.Builder(getContext()).atView(binding.layoutTop).asCustom(new PartShadowPopupView(requireContext()) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_shop_profession;
            }

            @Override
            protected void onCreate() {
                LinearLayout list = findViewById(R.id.layout_profession);
                for (int i = 0; i < tabNames.size(); i++) {
                    int position = i;
                    TextView item = new TextView(getContext());
                    item.setText(tabNames.get(i));
                    item.setTextSize(15);
                    // The row of the page now shown uses textActive; every other row uses
                    // shopTextTitle.
                    item.setTextColor(App.getSafeColor(i == currentTabPosition ? R.color.textActive : R.color.shopTextTitle));
                    // dip2px turns the 16 and 12 dp paddings into pixels for the current screen.
                    item.setPadding(ScreenUtils.dip2px(16), ScreenUtils.dip2px(12), ScreenUtils.dip2px(16), ScreenUtils.dip2px(12));
                    item.setOnClickListener(v -> {
                        // The popup is dismissed before the page changes. The page change then
                        // runs onPageSelected, which posts that page's data.
                        dismiss();
                        binding.viewPager.setCurrentItem(position);
                    });
                    list.addView(item);
                }
            }
        }).show();
    }

    void showNoNetWorkView() {
        binding.textNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the refresh of every page.
     */
    void finishRefreshData() {
        binding.textNoNetwork.setVisibility(View.GONE);
        // LiveData delivers every setValue, even when the value is already true, so each later
        // refresh ends as well.
        refreshState.setValue(true);
    }

    public MutableLiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    //全部一起刷新
    public void refreshNewData() {
        // Only starts the fetch; the spinners stop when finishRefreshData sets refreshState.
        vm.fetchSubFragmentDatas();
    }
}
