/*
 * Shows a purchase dialog for a course: its cover, its name, one selectable text chip per book
 * specification, and the prices of the selected specification. The course detail travels as JSON
 * in the fragment arguments, and initViews rebuilds it from there. Inflation, cover loading and
 * chip creation all run in initViews. select records the chosen CourseBook, recolours the chips
 * and shows its current and struck-through previous price. The open button turns that selection
 * into a single-item order and routes it to order confirmation.
 */
package com.taltaro.module_course.widget;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.ShopInfo;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyDialogFragment;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.toast.T;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.PopupShicaoBuyBinding;
import com.taltaro.module_course.http.course.CourseBook;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.ui.course.detail.MainDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买弹窗
 */
public class ShicaoBuyPopup extends MyDialogFragment {

    private CourseDetail detail;
    /**
     * Holds every chip created by initDefaultFlow, so setSelectStyle can reset them all before
     * highlighting the chosen one.
     */
    private List<TextView> flowList = new ArrayList<>();

    public ShicaoBuyPopup() {
    }

    /**
     * The no-argument constructor leaves the arguments unset, so initViews, which calls
     * requireArguments, depends on this constructor having been used.
     */
    public ShicaoBuyPopup(CourseDetail detail) {
        this.detail = detail;
        // kept in the arguments too, so a re-created dialog shows the same course
        Bundle args = new Bundle();
        args.putString("detail", new Gson().toJson(detail));
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no context, initViews returns early, binding stays null and no view is produced.
        initViews();
        if (binding == null)
            return null;
        return binding.getRoot();
    }

    private PopupShicaoBuyBinding binding;

    private void initViews() {
        if (getContext() == null)
            return;
        // The detail field is overwritten with the copy decoded from the arguments, so later code
        // uses that copy.
        detail = new Gson().fromJson(requireArguments().getString("detail"), CourseDetail.class);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popup_shicao_buy, null, false);

        //封面
        Glide.with(getContext())
                .load(CommonUtil.getImageUrl(detail.getCoverUrl()))
                .centerCrop()
                .placeholder(R.drawable.bg_default_cover)
                .into(binding.imgCover);

        //名称
        binding.textTitle.setText(detail.getCourseName());

        initDefaultFlow();

        //开通
        binding.textBtn.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // selectBook stays null only when the detail has no book specifications, since the
                // first chip is otherwise selected by default.
                if (selectBook == null) {
                    T.show("请选择支付方式");
                    return;
                }
                dismiss();
                // Builds exactly one ShopInfo for the selected specification, with quantity 1 and
                // product type 3, named after the course.
                ArrayList<ShopInfo> shopList = new ArrayList<>();
                ShopInfo shopInfo = new ShopInfo();
                shopInfo.setSpecification(selectBook.getName());
                shopInfo.setPrice(selectBook.getPrice());
                shopInfo.setProductNum(1);
                shopInfo.setProductType(3);
                shopInfo.setName(detail.getCourseName());
                shopInfo.setProductId(detail.getProductId());
                shopList.add(shopInfo);
                Routerfit.register(RouterApi.class)
                        .launchShopOrderConfirm(shopList, false);

                //上报【立即开通】点击事件到神策
                if(getContext() instanceof MainDetailActivity){
                    SensorsUtils.trackKeyClick(((MainDetailActivity) getContext()).getDefaultKeyClick("立即开通").get());
                }
            }
        });
    }

    /**
     * 初始化分类
     */
    private void initDefaultFlow() {
        // Without book specifications, no chips are added and nothing is selected.
        if (detail.getBookSpecific() == null) return;
        int index = 0;
        for (CourseBook item : detail.getBookSpecific()) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_flow_buy, null);
            binding.flowLayout.addView(itemView);
            TextView text = itemView.findViewById(R.id.text);
            flowList.add(text);
            text.setText(item.getName());
            text.setOnClickListener(v -> {
                select(text, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            //第一条为默认数据
            if (index == 0) {
                select(text, item);
            }
            ++index;
        }
    }

    /**
     * 选择
     */
    private void select(TextView view, CourseBook item) {
        setSelectStyle(view);
        // Both prices are formatted through CommonUtil.getPriceText and prefixed with the yuan
        // sign.
        binding.textPrice.setText(String.format("￥%s", CommonUtil.getPriceText(item.getPrice())));
        binding.textPricePrevious.setText(String.format("￥%s", CommonUtil.getPriceText(item.getInitialPrice())));
        binding.textPricePrevious.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.textPricePrevious.invalidate();
        selectBook = item;
    }

    private CourseBook selectBook;

    /**
     * 设置选择样式
     */
    private void setSelectStyle(TextView view) {
        // Every chip is first reset to the unselected colours, so exactly one chip looks selected
        // afterwards.
        for (TextView item : flowList) {
            item.setTextColor(App.getSafeColor(R.color.textTitle));
            item.setBackgroundColor(App.getSafeColor(R.color.textShopBookBackground));
        }

        view.setTextColor(App.getSafeColor(R.color.textShopBook));
        view.setBackgroundResource(R.drawable.shape_text_book_bg);
    }
}
