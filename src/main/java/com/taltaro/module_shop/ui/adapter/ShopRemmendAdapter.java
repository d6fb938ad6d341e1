/*
 * Fills the 全部 grid from ShopSectionEntity rows. A header row shows the block title. A course row
 * shows a price area, the learner count, a promotion label, the title and the cover. convert picks
 * one of three price looks. A free-claim course, whose activityType holds 1, gets the 免费领 badge
 * and a struck price. A points course, where integral_exchange is set, gets the 兑换 badge and the
 * text from ShopMainSubVM.getScore. Any other course shows a yuan price over a struck original
 * price, or 免费 when is_free is 1.
 */
package com.taltaro.module_shop.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.GsonUtil;
import com.taltaro.lib_core.base.App;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.entity.ShopSectionEntity;
import com.taltaro.module_shop.ui.ShopMainSubVM;

import java.util.List;

/**
 * The "全部" grid: a title row per recommend block, then its courses drawn as the sub-tabs draw
 * theirs (free badge, points price, promotion label).
 */
public class ShopRemmendAdapter extends BaseSectionQuickAdapter<ShopSectionEntity, BaseViewHolder> {

    public ShopRemmendAdapter(int layoutResId, int sectionHeadResId, List<ShopSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShopSectionEntity item) {
        helper.setText(R.id.text_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSectionEntity section) {
        ShopHomePageEntity.CoursesBean item = section.t;
        // activityType is parsed as a list of ints, and the value 1 in it marks a free claim.
        boolean isFree = GsonUtil.toListInt(item.activityType).contains(1);
        boolean isJifen = item.integral_exchange != null;
        helper.setVisible(R.id.text_free, isFree || isJifen);
        // A course that is both free-claim and points shows 免费领, but it still takes the points
        // branch below for its price.
        helper.setText(R.id.text_free, isFree ? "免费领" : (isJifen ? "兑换" : ""));
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Set on every bind because rows are recycled. 0 removes a strike left by an earlier
        // free-claim course.
        tvMoney.getPaint().setFlags(isFree ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        TextView tvInitMoney = helper.getView(R.id.tv_init_money);
        if (isJifen) {
            helper.setVisible(R.id.tv_money_unit, false);
            helper.setText(R.id.tv_money_unit, "");
            // In this adapter, setGone with false hides the view, so points courses show no
            // original price.
            helper.setGone(R.id.tv_init_money, false);
            helper.setText(R.id.tv_money, ShopMainSubVM.getScore(DataUtil.castInt(item.integral_exchange.default_money), DataUtil.castInt(item.integral_exchange.default_integral)));
        } else {
            // is_free only counts when the course is not a free claim. For example, is_free 1 with
            // activityType [1] keeps the struck yuan price rather than showing 免费.
            boolean isFreePrice = !isFree && DataUtil.castInt(item.is_free) == 1;
            helper.setVisible(R.id.tv_money_unit, !isFreePrice);
            helper.setText(R.id.tv_money_unit, isFreePrice ? "" : "￥");
            helper.setText(R.id.tv_money, isFreePrice ? "免费" : CommonUtil.getPriceText(item.price));
            helper.setText(R.id.tv_init_money, "￥" + CommonUtil.getPriceText(item.initial_price));
            // Shown explicitly because a recycled points row may have hidden it.
            tvInitMoney.setVisibility(View.VISIBLE);
            tvInitMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        helper.setText(R.id.tv_people_num, String.format("%s人", CommonUtil.getOverTenThousandText2(item.statistics)));
        // The label needs both is_promotion 1 and a non-empty name; otherwise it is hidden and
        // emptied.
        boolean hasLabel = item.is_promotion == 1 && !TextUtils.isEmpty(item.promotion_name);
        helper.setGone(R.id.tv_label, hasLabel);
        helper.setText(R.id.tv_label, hasLabel ? item.promotion_name : "");
        // the label overlays the title's start, so the title is indented by full-width spaces
        StringBuilder title = new StringBuilder();
        // Runs the label's length plus one times. A 4-character label adds 5 full-width spaces;
        // with no label, the loop never runs.
        for (int i = 0; hasLabel && i <= item.promotion_name.length(); i++) {
            title.append("　");
        }
        helper.setText(R.id.tv_content_title, title.append(item.course_name).toString());
        // Loaded with the application context, so the request follows the application's lifecycle
        // and not a screen's. The placeholder shows until the image arrives.
        Glide.with(App.getApp()).load(CommonUtil.getImageUrl(item.cover_url, 8060))
                .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp()).placeholder(R.drawable.bg_default_cover))
                .into((ImageView) helper.getView(R.id.iv_content_cover));
    }
}
