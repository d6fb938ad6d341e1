package com.taltaro.module_shop.ui;

import androidx.fragment.app.Fragment;

import com.taltaro.lib_common.service.IMainFragmentProvider;

/**
 * Gives the main screen its shop tab (route "/shop/main/fragment/provider").
 */
public class ShopMainFragmentProviderImp implements IMainFragmentProvider {
    @Override
    public Fragment newFragment() {
        return new ShopMainFragment();
    }
}
