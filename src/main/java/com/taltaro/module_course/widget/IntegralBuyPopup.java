/*
 * Dialog that lists a course's points-exchange offers, lets the user pick one and posts the
 * exchange. onCreateView builds one padded TextView per offer, preselects the offer that
 * MainDetailActivity.getDefaultIntegral returns, and wires the button. select keeps the choice and
 * updates the summary text. exchange sends the course id and offer id, and on success shows a
 * toast, dismisses and sets the shared refreshPayPage flag.
 */
package com.taltaro.module_course.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.view.MyDialogFragment;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.PopupIntegralBuyBinding;
import com.taltaro.module_course.http.ApiInterface;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.http.course.CourseDetailIntegral;
import com.taltaro.module_course.ui.course.detail.MainDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换: pick one of the product's offers and exchange points for it.
 */
public class IntegralBuyPopup extends MyDialogFragment {
    private final CourseDetail detail;
    /**
     * Cleared at the start of onCreateView so a recreated view does not keep the chips of an
     * earlier one.
     */
    private final List<TextView> offerViews = new ArrayList<>();
    private PopupIntegralBuyBinding binding;
    /**
     * Stays null when no offer matches the default; exchange then shows a prompt instead of
     * calling the server.
     */
    private CourseDetailIntegral.ExchangeInfoBean selected;

    public IntegralBuyPopup(CourseDetail detail) {
        this.detail = detail;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_integral_buy, container, false);
        binding.textTitle.setText(detail.getCourseName());
        offerViews.clear();
        CourseDetailIntegral.ExchangeInfoBean defaultOffer = MainDetailActivity.getDefaultIntegral(detail.getIntegralExchange());
        // Expects getIntegralExchange() and its offer list to be non-null, as nothing checks them
        // before this loop.
        for (CourseDetailIntegral.ExchangeInfoBean offer : detail.getIntegralExchange().getExchangeInfo()) {
            TextView view = new TextView(getContext());
            view.setText(offerText(offer));
            int padding = ScreenUtils.dip2px(10);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(v -> select(view, offer));
            binding.layoutSpec.addView(view);
            offerViews.add(view);
            // Matching is by reference, so the default counts only if it is the very object from
            // this list.
            if (offer == defaultOffer) select(view, offer);
        }
        binding.textBtn.setOnClickListener(v -> exchange());
        return binding.getRoot();
    }

    private static String offerText(CourseDetailIntegral.ExchangeInfoBean offer) {
        // Money 0 shows points only, so 100 points gives "100积分". Any other amount appends the
        // plus sign and the money formatted by getPriceText.
        return offer.getMoney() == 0 ? String.format("%s积分", offer.getIntegral())
                : String.format("%s积分+%s元", offer.getIntegral(), CommonUtil.getPriceText(offer.getMoney()));
    }

    private void select(TextView view, CourseDetailIntegral.ExchangeInfoBean offer) {
        selected = offer;
        for (TextView v : offerViews) {
            v.setTextColor(App.getSafeColor(v == view ? R.color.white : R.color.commonTextTitle));
            v.setBackgroundColor(App.getSafeColor(v == view ? R.color.buttonBackground2 : R.color.courseBackground));
        }
        binding.textScore.setText(offerText(offer));
    }

    private void exchange() {
        if (selected == null) { T.show("请选择兑换方式"); return; }
        // course_id comes from detail.getId() and exchange_id from the chosen offer.
        // autoDisposeConverter ties the request to this dialog's lifecycle.
        App.getRetrofit(ApiInterface.class).integralExchange(new MapBuilder<String, Object>()
                        .put("course_id", detail.getId()).put("exchange_id", selected.getId()).get())
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Object>() {
                    @Override public void onNext(Object o) {
                        T.show("兑换成功");
                        dismiss();
                        // The detail page reloads and shows the product opened.
                        GlobalInit.getAppVM().refreshPayPage.setValue(true);
                    }
                });
    }
}
