package com.taltaro.module_question.ui.main;

import androidx.fragment.app.Fragment;

import com.taltaro.lib_common.service.IMainFragmentProvider;

/**
 * The question-bank tab of the main screen.
 */
public class QuestionMainFragmentProviderImp implements IMainFragmentProvider {
    @Override
    public Fragment newFragment() {
        return new QuestionMainFragment();
    }
}
