package com.taltaro.lib_common.base_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaro.lib_common.mvvm.base.BaseViewModel;

/**
 * Fragment of a data-binding layout and an optional view model. Each new view runs, in order:
 * initParam with the arguments (maybe null), the binding, bindViewModel, handleView, then the
 * callbacks queued while there was no view.
 */
public abstract class BaseVMFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    /**
     * Null until the first view exists.
     */
    protected B binding;
    private VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initParam(getArguments());
        binding = DataBindingUtil.inflate(inflater, layoutId(savedInstanceState), container, false);
        binding.setLifecycleOwner(this);
        root = binding.getRoot();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        viewModel = bindViewModel();
        if (viewModel != null) {
            viewModel.inject(getActivity(), this);
            getLifecycle().addObserver(viewModel);
        }
        handleView();
        executeCallback();
        return root;
    }

    public abstract int layoutId(Bundle savedInstanceState);

    /**
     * The fragment's view model, or null for one without.
     */
    protected abstract VM bindViewModel();

    public abstract void initParam(Bundle bundle);

    public abstract void handleView();
}
