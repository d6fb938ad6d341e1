package com.taltaro.lib_common.service;

import androidx.fragment.app.Fragment;

/**
 * Gives the fragment of one bottom tab of the main screen.
 */
public interface IMainFragmentProvider {
    Fragment newFragment();
}
