package com.taltaro.lib_common.observer;

import com.taltaro.lib_core.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: every failure arrives as an ApiException, shown as a toast unless
 * overridden. onComplete is not called after an error.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        onError(ApiException.from(e));
    }

    protected void onError(ApiException e) {
        com.taltaro.lib_core.toast.T.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
