package com.taltaro.lib_common.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Fragment whose layout is bound to its view model. Everything is set up in onCreateView, so
 * subclasses may override onViewCreated freely.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected B binding;
    private VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initParam(getArguments());
        binding = DataBindingUtil.inflate(inflater, layoutId(savedInstanceState), container, false);
        binding.setLifecycleOwner(this);
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        viewModel = bindViewModel(binding);
        if (viewModel != null) {
            viewModel.inject(getActivity(), this);
            getLifecycle().addObserver(viewModel);
        }
        return binding.getRoot();
    }

    /**
     * The page name under which this fragment is tracked.
     */
    protected abstract String analyticsName();

    public abstract void initParam(Bundle bundle);

    public abstract int layoutId(Bundle savedInstanceState);

    /**
     * Creates the view model and sets it on the binding.
     */
    public abstract VM bindViewModel(B binding);

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(analyticsName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(analyticsName());
    }
}
