/*
 * Binds each row of the two-column course page. Each row type declared in PrimaryAcountingEntity
 * gets its own layout, and convert fills that layout from the row's CourseBean or from flags that
 * CourseSubVM prepared. CourseSubVM builds the row list, handles whole-row clicks and supplies the
 * analytics map used here. This adapter handles taps on buttons inside rows, routing through
 * RouterApi and logging each tap. Listeners are set again on every bind, so a recycled view's
 * listeners capture the row it currently shows.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.GsonUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.module_course.R;

import java.util.List;

/**
 * The adapter is itself the listener for the TYPE_NO_BUG button, so every such row shares onClick
 * below.
 */
public class CourseSubAdapter extends BaseMultiItemQuickAdapter<PrimaryAcountingEntity, BaseViewHolder>
        implements View.OnClickListener {

    /**
     * Used only to build analytics maps; it may be null, and the NO_BUY_SHI_CAO tap checks for
     * that before tracking.
     */
    private CourseSubVM courseSubVM;

    /**
     * data may be null, as CourseSubVM passes; rows arrive later through setNewData. TYPE_SPLIT
     * rows are bound by their layout alone, since convert has no case for them.
     */
    public CourseSubAdapter(List<PrimaryAcountingEntity> data, CourseSubVM vm) {
        super(data);
        this.courseSubVM = vm;
        addItemType(PrimaryAcountingEntity.TYPE_SPLIT, R.layout.item_course_split);
        addItemType(PrimaryAcountingEntity.TYPE_ALREADY_BUY, R.layout.item_course_already_buy);
        addItemType(PrimaryAcountingEntity.TYPE_RECOMMEND_TITLE, R.layout.item_course_recommend_title);
        addItemType(PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT1, R.layout.item_course_recommend_content1);
        addItemType(PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT2, R.layout.item_course_recommend_content2);
        addItemType(PrimaryAcountingEntity.TYPE_NO_BUG, R.layout.item_course_no_bug);
        addItemType(PrimaryAcountingEntity.TYPE_BIND_WX, R.layout.item_course_bind_wx);
        addItemType(PrimaryAcountingEntity.TYPE_NO_BUY_SHI_CAO, R.layout.item_course_no_buy_shicao);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrimaryAcountingEntity item) {
        switch (item.getItemType()) {
            case PrimaryAcountingEntity.TYPE_ALREADY_BUY:
                // The label follows the same product_type rules as CourseSubVM's item click: 1 and
                // 2 each get a label, and 3 gets one only with vip_type 1. For other values the
                // label isn't set here, so the view keeps its previous text.
                switch (item.getBuyBean().getProduct_type()) {
                    case 1:
                        helper.setText(R.id.tv_tag, "进入听课");
                        break;
                    case 2:
                        helper.setText(R.id.tv_tag, "进入做题");
                        break;
                    case 3:
                        // vip_type is boxed; the null test comes first so the comparison never
                        // unboxes null.
                        if (item.getBuyBean().getVip_type() != null && item.getBuyBean().getVip_type() == 1) {
                            helper.setText(R.id.tv_tag, "前往学习");
                        }
                        break;
                }
                CourseBean courseBean = item.getBuyBean();
                // CourseSubVM sets showSplit false on the first bought row and true on the rest,
                // so only later cards show this top divider; the first sits under the TYPE_SPLIT
                // row.
                helper.setGone(R.id.view_split_top, courseBean.isShowSplit());
                helper.setText(R.id.tv_title, courseBean.getCourse_name());
                helper.setText(R.id.tv_author, TextUtils.isEmpty(courseBean.getAuthor()) ? "" : courseBean.getAuthor());
                helper.setText(R.id.tv_time, "有效期至-" + courseBean.getExpire_time());
                // Loaded through the application context with rounded fit-center corners, showing
                // the default cover until the image arrives; recommendation covers use the same
                // request.
                Glide.with(App.getApp())
                        .load(CommonUtil.getImageUrl(courseBean.getCover_url(), 8060))
                        .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp())
                                .placeholder(R.drawable.bg_default_cover))
                        .into(((ImageView) helper.getView(R.id.iv_cover)));
                break;
            case PrimaryAcountingEntity.TYPE_RECOMMEND_TITLE:
                // The title row takes no taps; CourseSubVM's item click ignores this type as well.
                helper.itemView.setClickable(false);
                // The divider is hidden only when CourseSubVM turned showTitleSplit off; it
                // defaults to true.
                helper.setGone(R.id.view_split, item.isShowTitleSplit());
                break;
            case PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT1:
            case PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT2:
                CourseBean course = item.getRecommendBean();
                // activityType is parsed into a list of ints, and the row counts as an activity
                // item when any element is 1. For example, [2, 1] gives index 1, not -1, so
                // text_free shows.
                boolean isActivity = ListUtil.findFirstIndex(GsonUtil.toListInt(course.getActivityType()), (element) -> element == 1) != -1;
                helper.setText(R.id.tv_content_title, course.getCourse_name());
                // Only an is_free of 1 means free: the unit is then blanked and hidden, and the
                // free label replaces the formatted price.
                boolean isFree = DataUtil.castInt(course.getIs_free()) == 1;
                helper.setVisible(R.id.tv_money_unit, !isFree);
                helper.setText(R.id.tv_money_unit, isFree ? "" : "￥");
                helper.setText(R.id.tv_money, isFree ? "免费" : CommonUtil.getPriceText(course.getPrice()));
                helper.setText(R.id.tv_people_num, CommonUtil.getOverTenThousandText2(course.getStatistics()) + "人");
                helper.setVisible(R.id.text_free, isActivity);
                Glide.with(App.getApp())
                        .load(CommonUtil.getImageUrl(course.getCover_url(), 8060))
                        .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp())
                                .placeholder(R.drawable.bg_default_cover))
                        .into(((ImageView) helper.getView(R.id.iv_content_cover)));
                // Only CONTENT2 rows sit in half-width cells, so only they carry left/right
                // divider flags, which CourseSubVM sets by column.
                if (item.getItemType() == PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT2) {
                    helper.setGone(R.id.view_split_left, course.isShowSplitLeft());
                    helper.setGone(R.id.view_split_right, course.isShowSplitRight());
                }
                break;
            case PrimaryAcountingEntity.TYPE_NO_BUG:
                helper.getView(R.id.btn_connect_service).setOnClickListener(this);
                break;
            case PrimaryAcountingEntity.TYPE_NO_BUY_SHI_CAO:
                // A new listener per bind captures this bind's item, so the vip course id read on
                // tap belongs to the row now shown.
                helper.getView(R.id.layout).setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        Routerfit.register(RouterApi.class)
                                .launchShiCaoVipActivity(0, DataUtil.castInt(item.getVipEntranceBean().getVip_course_id()));
                        if (courseSubVM != null) {
                            SensorsUtils.trackKeyClick(courseSubVM.getDefaultKeyClick("前往选课", DataUtil.getStrValue(() -> item.getRecommendBean().getCourse_name())).get());
                        }
                    }
                });
                break;
            case PrimaryAcountingEntity.TYPE_BIND_WX:
                // Closing removes the row at once; whether it returns on a later load depends on
                // CourseSubVM's SettingUtils.getBindWeixinState() check.
                helper.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View v) {
                                                                         // The flag is stored before the row is removed. The
                                                                         // position is read at click time because rows above
                                                                         // may have moved since binding; a row already being
                                                                         // removed has none.
                                                                         KVUtils.put("key_bind_weixin_state", true);
                                                                         if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) remove(helper.getAdapterPosition());
                                                                         SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                                     }
                                                                 }
                );
                helper.getView(R.id.go_bind_wx).setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View v) {
                                                                           Routerfit.register(RouterApi.class).skipBindWeixinActivity(false);
                                                                           SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                                       }
                                                                   }
                );
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_connect_service) {
            Routerfit.register(RouterApi.class).launchKeFuActivity(-1, 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
