package com.taltaro.module_shop.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.RxUtils;

import timber.log.Timber;

/**
 * Loads the shop's data. Each fetch gives a new LiveData that gets one Res: the data, or the error.
 */
public class ShopRepo {
    private static final ShopRepo INSTANCE = new ShopRepo();

    public static ShopRepo instance() {
        return INSTANCE;
    }

    public LiveData<Res<ShopHomePageEntity>> fetchShopMain(int type) {
        MutableLiveData<Res<ShopHomePageEntity>> result = new MutableLiveData<>();
        App.getRetrofit(ShopApi.class)
                .getShopHome(type)
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(data -> result.setValue(new Res<>(data, null)), error -> {
                    Timber.e(error);
                    result.setValue(new Res<>(null, error));
                });
        return result;
    }

    /**
     * The outcome of a fetch: data on success, error on failure.
     */
    public static class Res<T> {
        public final T data;
        public final Throwable error;

        Res(T data, Throwable error) {
            this.data = data;
            this.error = error;
        }
    }
}
