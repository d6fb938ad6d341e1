package com.taltaro.lib_core.http;

import com.taltaro.lib_core.base.IProgressView;
import com.taltaro.lib_core.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Observer of a request started behind the owner's progress dialog: the dialog closes when the
 * request ends, with success or error.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private final IProgressView owner;

    public BaseObserver(IProgressView owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        owner.dismissProgressDialog();
        ApiException ex = ApiException.from(e);
        Timber.e(ex);
        com.taltaro.lib_core.toast.T.show(ex.getMessage());
    }

    @Override
    public void onComplete() {
        owner.dismissProgressDialog();
    }

    public abstract void onSuccess(T bean);
}
