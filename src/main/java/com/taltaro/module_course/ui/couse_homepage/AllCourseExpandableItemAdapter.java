/*
 * Binds the rows of the course page's grid: collapsible profession headers, purchased-course rows
 * under them, an empty-purchase row with a service button, a recommendation title, and
 * recommendation cards in full-width and half-width forms. The constructor maps each type constant
 * to a layout, and convert fills a row by its getItemType. Header rows open and close their
 * children through the base adapter's expand and collapse. Course rows and the service button open
 * other screens through Routerfit.register(RouterApi.class). Header and course rows install their
 * own itemView click listeners, so an item click listener set from outside does not fire for those
 * rows.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.GsonUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_core.base.App;
import com.taltaro.module_course.R;

import java.util.List;

import timber.log.Timber;

public class AllCourseExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener {
    /**
     * Type ids must stay distinct, because each one selects one layout in the constructor and one
     * branch in convert; CourseMainAllVM also reads TYPE_RECOMMEND_CONTENT2 to give those cards
     * half the grid width.
     */
    public static final int TYPE_EXPANDABLE_LEVEL1 = 1;
    public static final int TYPE_EXPANDABLE_LEVEL2 = 2;
    public static final int TYPE_RECOMMEND_CONTENT1 = 3;
    public static final int TYPE_RECOMMEND_CONTENT2 = 4;
    public static final int TYPE_NO_BUY = 5;
    public static final int TYPE_RECOMMEND_TITLE = 6;

    public AllCourseExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_EXPANDABLE_LEVEL1, R.layout.item_all_course_level1);
        addItemType(TYPE_EXPANDABLE_LEVEL2, R.layout.item_course_already_buy);
        addItemType(TYPE_RECOMMEND_CONTENT1, R.layout.item_course_recommend_content1);
        addItemType(TYPE_RECOMMEND_CONTENT2, R.layout.item_course_recommend_content2);
        addItemType(TYPE_NO_BUY, R.layout.item_course_no_bug);
        addItemType(TYPE_RECOMMEND_TITLE, R.layout.item_course_recommend_title);
    }

    /**
     * A TYPE_EXPANDABLE_LEVEL1 row may hold either a CourseBean or an AllCourseEntity; only the
     * latter gets an arrow icon and can be toggled.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case AllCourseExpandableItemAdapter.TYPE_EXPANDABLE_LEVEL1:
                if (item instanceof CourseBean) {
                    CourseBean entity = (CourseBean) item;
                    helper.setText(R.id.level1_name, entity.getProfession_name() );
                } else if (item instanceof AllCourseEntity) {
                    AllCourseEntity entity = (AllCourseEntity) item;
                    helper.setText(R.id.level1_name, entity.getExpandableName());
                    // The arrow follows the expanded flag at bind time, so the icon only changes
                    // when this row is bound again.
                    helper.setImageResource(R.id.iv_indicator, entity.isExpanded() ? R.mipmap.arrow_1_top : R.mipmap.arrow_1_bottom);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than captured at bind time,
                        // because expanding or collapsing an earlier header shifts this row's
                        // index.
                        int pos = helper.getAdapterPosition();
                        if (item instanceof AllCourseEntity) {
                            if (((AllCourseEntity) item).isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        } else {
                            // A header backed by a CourseBean is never toggled; the click is only
                            // logged.
                            Timber.d("不能zai展开了");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                break;
            case AllCourseExpandableItemAdapter.TYPE_EXPANDABLE_LEVEL2:
                if (item instanceof CourseBean) {
                    CourseBean courseBean = (CourseBean) item;
                    // product_type picks the button label: 1 for lectures, 2 for questions, 3 only
                    // with vip_type 1. Any other value leaves tv_tag empty.
                    helper.setText(R.id.tv_tag, "");
                    switch (courseBean.getProduct_type()){
                        case 1: helper.setText(R.id.tv_tag,"进入听课");break;
                        case 2: helper.setText(R.id.tv_tag,"进入做题");break;
                        case 3:{
                            if(courseBean.getVip_type() != null && courseBean.getVip_type() == 1){
                                helper.setText(R.id.tv_tag,"前往学习");break;
                            }
                        }
                    }
                    // Both dividers follow isShowSplit, which CourseMainAllVM.handleDatas sets to
                    // false for the first course of each profession group.
                    helper.setGone(R.id.view_split, courseBean.isShowSplit());
                    helper.setGone(R.id.view_split_top, courseBean.isShowSplit());
                    helper.setText(R.id.tv_title, courseBean.getCourse_name());
                    helper.setText(R.id.tv_author, !TextUtils.isEmpty(courseBean.getAuthor()) ? courseBean.getAuthor() : "");
                    helper.setText(R.id.tv_time, "有效期至-" + courseBean.getExpire_time());
                    // Glide is tied to the application rather than the hosting screen, so this
                    // load does not follow the fragment's lifecycle; the placeholder shows until
                    // the cover arrives.
                    Glide.with(App.getApp())
                            .load(CommonUtil.getImageUrl(courseBean.getCover_url(), 8060))
                            .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp())
                                    .placeholder(R.drawable.bg_default_cover))
                            .into((ImageView) helper.getView(R.id.iv_cover));
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The target is chosen again from product_type when tapped, matching
                            // the labels above: 1 opens the shop detail page for the course id, 2
                            // opens the question page for its subject_id, and 3 navigates only
                            // when vip_type is 1; other values only record the click.
                            switch (((CourseBean) item).getProduct_type()){
                                case 1:
                                    Routerfit.register(RouterApi.class).launchShopDetailActivity(((CourseBean) item).getId(), 1,"我的课程","0202");
                                    break;
                                case 2:
                                    Routerfit.register(RouterApi.class).skipSingleQuestionSubActivity(((CourseBean) item).getSubject_id());
                                    break;
                                case 3:if(((CourseBean) item).getVip_type()!= null && ((CourseBean) item).getVip_type() == 1){
                                    Routerfit.register(RouterApi.class).launchShiCaoVipActivity(1,((CourseBean) item).getId());
                                }
                                    break;
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                break;
            case AllCourseExpandableItemAdapter.TYPE_NO_BUY:
                View viewById = helper.getView(R.id.btn_connect_service);
                // The adapter itself is the listener, and onClick below filters by the button's
                // id.
                viewById.setOnClickListener(this);
                break;
            case AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT1:
            case AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT2:
                if (item instanceof AllCourseEntity) {
                    CourseBean courseBean = ((AllCourseEntity) item).getRecommendBean();
                    // isShowFree is true when any parsed activity type equals 1: for [2, 1] the
                    // search returns index 1, not -1, so the text_free badge is shown.
                    List<Integer> activityTypes = GsonUtil.toListInt(courseBean.getActivityType());
                    boolean isShowFree = ListUtil.findFirstIndex(activityTypes,value -> value==1) != -1;
                    // A free course hides the currency sign with setVisible, which keeps its
                    // space, and shows a fixed label in place of the price; a paid course gets the
                    // sign and the formatted price.
                    boolean isFree = DataUtil.castInt(courseBean.getIs_free()) == 1;
                    helper.setVisible(R.id.tv_money_unit, !isFree);
                    helper.setText(R.id.tv_money_unit, !isFree?"￥":"");
                    helper.setText(R.id.tv_money, isFree?"免费": CommonUtil.getPriceText(courseBean.getPrice()));
                    helper.setText(R.id.tv_content_title, courseBean.getCourse_name());
                    helper.setText(R.id.tv_people_num, CommonUtil.getOverTenThousandText2(courseBean.getStatistics()) + "人");
                    helper.setVisible(R.id.text_free, isShowFree);

                    Glide.with(App.getApp())
                            .load( CommonUtil.getImageUrl(courseBean.getCover_url() ,8060))
                            .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp())
                                    .placeholder(R.drawable.bg_default_cover))
                            .into((ImageView) helper.getView(R.id.iv_content_cover));

                    // Only half-width cards have side dividers; handleDatas gives odd-indexed
                    // recommendations the left one and even-indexed ones the right one.
                    if ( item.getItemType() == TYPE_RECOMMEND_CONTENT2) {
                        helper.setGone(R.id.view_split_left, courseBean.isShowSplitLeft());
                        helper.setGone(R.id.view_split_right, courseBean.isShowSplitRight());
                    }
                }
                break;
            case  AllCourseExpandableItemAdapter.TYPE_RECOMMEND_TITLE:
                // Turning clickability off after binding keeps the title row from firing the
                // outside item click listener.
                helper.itemView.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the views registered in convert; only btn_connect_service leads anywhere, calling
     * launchKeFuActivity(-1, 1), while every click is passed to the analytics helper.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_connect_service) {
            Routerfit.register(RouterApi.class).launchKeFuActivity(-1,1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
