/*
 * Holds one command, getCoupon. Each time the command runs, it posts to the coupon_receive
 * endpoint, unwraps the HttpResult through RxUtils.httpResponseTransformer and shows a toast with
 * the received coupon's name. Only onNext is overridden, so errors are left to CommonObserver's
 * own handling.
 */
package com.taltaro.module_mine.ui.coupon;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_mine.entity.CouponEntity;
import com.taltaro.module_mine.http.MineApi;

/**
 * 我的优惠券
 */
public class CouponManagerVM extends BaseViewModel<FragmentActivity> {

    //领取优惠券
    public BindingCommand<View> getCoupon = new BindingCommand<>(view -> App.getRetrofit(MineApi.class).receiveCoupon()
            .compose(RxUtils.httpResponseTransformer())
            .subscribe(new CommonObserver<CouponEntity>() {
                @Override
                public void onNext(CouponEntity coupon) {
                    T.show("领取成功：" + coupon.getName());
                }
            }));
}
