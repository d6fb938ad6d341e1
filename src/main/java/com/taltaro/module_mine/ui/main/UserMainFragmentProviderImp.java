package com.taltaro.module_mine.ui.main;

import androidx.fragment.app.Fragment;

import com.taltaro.lib_common.service.IMainFragmentProvider;

/**
 * The "mine" tab of the main screen.
 */
public class UserMainFragmentProviderImp implements IMainFragmentProvider {
    @Override
    public Fragment newFragment() {
        return new UserMainFragment();
    }
}
