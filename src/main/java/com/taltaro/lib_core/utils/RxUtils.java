package com.taltaro.lib_core.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.http.model.HttpResult;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for requests.
 */
public class RxUtils {

    /** Runs the request on an io thread and delivers its data on the main thread. */
    public static <T> ObservableTransformer<HttpResult<T>, T> httpResponseTransformer() {
        return httpResponseTransformer(true);
    }

    /**
     * Runs the request on an io thread and unwraps its data; a non-success code fails with an
     * ApiException carrying it. observeOnMain false leaves the result on the io thread.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> httpResponseTransformer(boolean observeOnMain) {
        return upstream -> {
            Observable<T> data = upstream.subscribeOn(Schedulers.io()).flatMap(result -> result.isSuccess()
                    ? Observable.just(result.getData())
                    : Observable.error(new ApiException(result.getCode(), result.getMsg())));
            return observeOnMain ? data.observeOn(AndroidSchedulers.mainThread()) : data;
        };
    }

    /** Disposes the subscription when the owner is destroyed. */
    public static <T> AutoDisposeConverter<T> autoDisposeConverter(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }
}
