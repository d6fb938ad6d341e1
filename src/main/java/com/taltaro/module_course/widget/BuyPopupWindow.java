/*
 * Builds a bottom popup that lists a course's book specs as tappable chips in a FlowLayout. The
 * first spec is chosen during construction. Each choice recolors every chip, shows the price and
 * reports the name to the host through BuyPopupWindowOperate. show(mode) decides which buttons
 * appear. Add-to-cart and buy both dismiss first and act on the chosen spec; buy builds a one-item
 * order, opens the order confirm screen and records a buy click.
 */
package com.taltaro.module_course.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.ShopInfo;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.view.FlowLayout;
import com.taltaro.lib_common.view.PopupWindow;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.course.CourseBook;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.ui.course.detail.DetailBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's spec chooser: mode 1 only picks the spec, mode 2 also adds it to the cart or buys it.
 */
public class BuyPopupWindow extends PopupWindow {

    /** The page shows the chosen spec. */
    public interface BuyPopupWindowOperate {
        /**
         * Called on every selection, including the automatic first one during construction, so the
         * page text can change before the popup is shown.
         */
        void setTextChoose(String text);
    }

    private final DetailBaseActivity activity;
    private final BuyPopupWindowOperate operate;
    private final CourseDetail detail;
    private final View content;
    /**
     * One chip per book spec, in list order, so select can restyle all of them.
     */
    private final List<TextView> specViews = new ArrayList<>();
    /**
     * Stays null only when the spec list is null or empty; the cart and buy buttons then do
     * nothing.
     */
    private CourseBook selected;

    /**
     * The type bound makes the caller pass one object that is both the detail activity and the
     * callback, so both fields hold the same activity.
     */
    public <A extends DetailBaseActivity & BuyPopupWindowOperate> BuyPopupWindow(A activity, CourseDetail detail) {
        super(activity);
        this.activity = activity;
        this.operate = activity;
        this.detail = detail;
        content = LayoutInflater.from(activity).inflate(R.layout.popup_course_buy, null, false);
        ((TextView) content.findViewById(R.id.text_title)).setText(detail.getCourseName());
        FlowLayout flow = content.findViewById(R.id.flowLayout);
        if (detail.getBookSpecific() != null) {
            for (CourseBook book : detail.getBookSpecific()) {
                TextView spec = new TextView(activity);
                spec.setText(book.getName());
                int padding = ScreenUtils.dip2px(8);
                // Horizontal padding is twice the vertical: if dip2px(8) gives p pixels, left and
                // right get 2p and top and bottom get p.
                spec.setPadding(padding * 2, padding, padding * 2, padding);
                spec.setOnClickListener(v -> select(spec, book));
                flow.addView(spec, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                specViews.add(spec);
                // Only the first book gets selected here, because select sets selected and later
                // passes see it non-null.
                if (selected == null) select(spec, book);
            }
        }
        // Mode 1's confirm only closes; select has already reported the choice to the page.
        content.findViewById(R.id.text_confirm).setOnClickListener(v -> dismiss());
        content.findViewById(R.id.text_shop_add).setOnClickListener(v -> {
            if (selected == null) return;
            dismiss();
            activity.addShoppingCart(selected.getName());
        });
        content.findViewById(R.id.text_shop_buy).setOnClickListener(v -> {
            if (selected == null) return;
            dismiss();
            buy();
        });
    }

    public void show(int mode) {
        // Any mode other than 1 or 2 hides both button sets.
        content.findViewById(R.id.text_confirm).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        content.findViewById(R.id.layout_btn_shop).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        showFromBottom(content, activity);
    }

    private void select(TextView view, CourseBook book) {
        selected = book;
        for (TextView spec : specViews) {
            // Every chip's state and colors are reset, so exactly the tapped chip looks chosen.
            spec.setSelected(spec == view);
            spec.setTextColor(App.getSafeColor(spec == view ? R.color.white : R.color.commonTextTitle));
            spec.setBackgroundColor(App.getSafeColor(spec == view ? R.color.buttonBackground : R.color.courseBackground));
        }
        ((TextView) content.findViewById(R.id.text_price)).setText(String.format("￥%s", CommonUtil.getPriceText(book.getPrice())));
        operate.setTextChoose(book.getName());
    }

    private void buy() {
        ArrayList<ShopInfo> list = new ArrayList<>();
        ShopInfo info = new ShopInfo();
        info.setPrice(selected.getPrice());
        // Quantity is fixed at 1; the course name, product id and chosen spec name describe the
        // item.
        info.setProductNum(1);
        info.setProductType(3);
        info.setName(detail.getCourseName());
        info.setProductId(detail.getProductId());
        info.setSpecification(selected.getName());
        list.add(info);
        Routerfit.register(RouterApi.class).launchShopOrderConfirm(list, false);
        // Tracking runs after the order screen is launched, with the spec's unit price and a count
        // of 1.
        activity.trackClickBuy(selected.getPrice(), 1, false);
    }
}
