/*
 * Loads the bought and recommended courses for one profession and turns them into the ordered row
 * list that CourseSubAdapter shows in a two-column grid. onCreate starts the first fetch, then
 * listens for an app-wide pay-page refresh signal that triggers more fetches only after a first
 * successful result. Each result goes through handleResult, which rebuilds all rows from scratch
 * and replaces the adapter's data; then the view is told whether the load succeeded. Whole-row
 * clicks and the analytics map are handled here, while taps on buttons inside rows are handled in
 * the adapter.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.entity.ProfessionCourseEntity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.http.CourseRepo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CourseSubVM extends BaseViewModel<CourseSubFragment> {

    /**
     * Fixed per instance; it picks the repository query and names the profession in analytics.
     */
    private final int professionId;

    public CourseSubVM(int professionId) {
        this.professionId = professionId;
    }

    /**
     * Given the view model itself so the adapter can build analytics maps; it holds no rows until
     * handleResult runs.
     */
    private CourseSubAdapter adapter = new CourseSubAdapter(null, this);
    /**
     * The footer and span lookup are set before the adapter is attached; item clicks are wired
     * after.
     */
    public BindingCommand<RecyclerView> bindAdapter = new BindingCommand<RecyclerView>(view -> {
        //两列网格布局
        view.setLayoutManager(new GridLayoutManager(activity, 2));
        //添加底部占位View
        setFoot(adapter);
        // A row with span 2 fills a grid row, and a row with span 1 takes one of the two columns.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> adapter.getData().get(position).getSpanSize());
        view.setAdapter(adapter);
        setClickListener(adapter);
    });

    /**
     * Counts every bought course, including product_type 3 entries later skipped; it is set only
     * when the buy list is non-empty, so otherwise it keeps the last count.
     */
    int bugCourseSize = 0;
    /**
     * Stays true until a fetch returns data; the refresh observer ignores signals while it is
     * true.
     */
    private boolean isFirstData = true;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Fetch first, then observe. A value the LiveData already holds is delivered on observe,
        // and isFirstData keeps it from starting a second fetch before data arrives.
        fetchDatas();
        setPassiveRefreshListener();
    }

    private void setPassiveRefreshListener() {
        GlobalInit.getAppVM().refreshPayPage.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isRefresh && !isFirstData) {
                    Timber.tag("支付").i("支付刷新");
                    fetchDatas();
                }
            }
        });
    }

    void fetchDatas() {
        // activity owns the observation. Data marks the first load done and rebuilds the rows; an
        // error only reports failure; a callback with neither does nothing.
        CourseRepo.instance().fetchCourseSub(professionId).observe(activity, callback -> {
            if (callback.data != null) {
                isFirstData = false;
                handleResult(callback.data);
                bindView.refreshData(true);
            } else if (callback.error != null) {
                bindView.refreshData(false);
            }
        });
    }

    private void notifyPageDataChanged(PrimaryAcountingEntity entity) {
        adapter.addData(entity);
    }

    private void handleResult(ProfessionCourseEntity data) {
        if (data == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // The adapter's own list is emptied in place and the view notified before the new rows are
        // built.
        List list = adapter.getData();
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        List<PrimaryAcountingEntity> entities = new ArrayList<>();
        //处理已购买数据
        List<CourseBean> alreadyBuyList = data.getBuy();
        // Becomes true once one bought course is kept; it decides between the two empty-state rows
        // below.
        boolean isBugCourse = false;
        if (alreadyBuyList != null && alreadyBuyList.size() > 0) {
            bugCourseSize = alreadyBuyList.size();
            boolean showSplit = false;
            for (CourseBean course : alreadyBuyList) {
                // The rename is written onto the CourseBean before the skip test, so skipped
                // courses are renamed too.
                if (DataUtil.castString(course.getProfession_name()).contains("实操")) {
                    course.setProfession_name("会计实操");
                }
                // For example, [type 1, type 3 with vip_type null, type 2] yields SPLIT, BUY(type
                // 1, showSplit false), BUY(type 2, showSplit true); the skipped entry leaves
                // showSplit unchanged.
                if ((course.getProduct_type() == 3 && (course.getVip_type() == null || course.getVip_type() != 1))) {
                    continue;
                }
                if (!showSplit) {
                    entities.add(new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_SPLIT, PrimaryAcountingEntity.SIZE_SPAN_2, null, null, null));
                }
                PrimaryAcountingEntity entity = new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_ALREADY_BUY, PrimaryAcountingEntity.SIZE_SPAN_2, course, null, null);
                entity.getBuyBean().setShowSplit(showSplit);
                entities.add(entity);
                showSplit = true;
                isBugCourse = true;
            }
        }
        // With no kept course, an entrance of 1 picks NO_BUY_SHI_CAO, carrying the entrance bean
        // its tap needs; anything else, including a null entrance, picks TYPE_NO_BUG.
        if (!isBugCourse) {
            if (data.getVip_entrance() != null && DataUtil.castInt(data.getVip_entrance().getEntrance()) == 1) {
                PrimaryAcountingEntity item = new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_NO_BUY_SHI_CAO, PrimaryAcountingEntity.SIZE_SPAN_2, null, null, null);
                item.setVipEntranceBean(data.getVip_entrance());
                entities.add(item);
            } else {
                entities.add(new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_NO_BUG, PrimaryAcountingEntity.SIZE_SPAN_2, null, null, null));
            }
        }
        // This row ignores purchases and never appears with NO_BUY_SHI_CAO, since the two test the
        // entrance value in opposite ways.
        if (!SettingUtils.getBindWeixinState() &&
                (data.getVip_entrance() == null || DataUtil.castInt(data.getVip_entrance().getEntrance()) != 1)) {
            entities.add(new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_BIND_WX, PrimaryAcountingEntity.SIZE_SPAN_2, null, null, null));
        }
        List<CourseBean> recommendList = data.getRecommend();
        if (recommendList != null && recommendList.size() > 0) {//处理推荐学习

            PrimaryAcountingEntity entity = new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_RECOMMEND_TITLE, PrimaryAcountingEntity.SIZE_SPAN_2, null, "推荐内容", null);
            // ListUtil.find gets a test for a NO_BUY_SHI_CAO row and a callback that turns the
            // title divider off.
            ListUtil.find(entities, (item) -> item.getItemType() == PrimaryAcountingEntity.TYPE_NO_BUY_SHI_CAO, (item) -> entity.setShowTitleSplit(false));
            entities.add(entity);
            entities.add(new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT1, PrimaryAcountingEntity.SIZE_SPAN_2, null, null, recommendList.get(0)));
            int size = recommendList.size();
            // Every earlier row spans both columns, so odd indexes start a grid row on the left
            // and even ones fill the right. With five items: 0 full width, 1 left and 2 right, 3
            // left and 4 right. The flags are written onto the CourseBean objects themselves.
            for (int i = 1; i < size; i++) {
                PrimaryAcountingEntity item = new PrimaryAcountingEntity(PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT2, PrimaryAcountingEntity.SIZE_SPAN_1, null, null, recommendList.get(i));
                //-----这部分是用来控制分隔线的
                if (i % 2 == 1) {
                    item.getRecommendBean().setShowSplitRight(false);
                    item.getRecommendBean().setShowSplitLeft(true);
                } else {
                    item.getRecommendBean().setShowSplitLeft(false);
                    item.getRecommendBean().setShowSplitRight(true);
                }
                entities.add(item);
            }
        }
        adapter.setNewData(entities);
        adapter.notifyDataSetChanged();
    }


    private void setClickListener(CourseSubAdapter adapter) {
        // position indexes the adapter data; rows other than recommendations and bought courses
        // ignore the tap.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            PrimaryAcountingEntity entity = adapter.getData().get(position);
            switch (entity.getItemType()) {
                case PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT1:
                case PrimaryAcountingEntity.TYPE_RECOMMEND_CONTENT2:
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("推荐内容-我的课程", DataUtil.getStrValue(() -> entity.getRecommendBean().getCourse_name())).get());
                    Routerfit.register(RouterApi.class)
                            .launchShopDetailActivity(entity.getRecommendBean().getId(), 1, "我的课程", "0202");
                    break;
                case PrimaryAcountingEntity.TYPE_ALREADY_BUY:
                    CourseBean courseBean = entity.getBuyBean();
                    // Type 1 opens the shop detail, 2 the question page for subject_id, and 3 the
                    // VIP page only with vip_type 1; other values do nothing.
                    switch (courseBean.getProduct_type()) {
                        case 1:
                            Routerfit.register(RouterApi.class).launchShopDetailActivity(courseBean.getId(), 1, "我的课程", "0202");
                            break;
                        case 2:
                            Routerfit.register(RouterApi.class)
                                    .skipSingleQuestionSubActivity(courseBean.getSubject_id());
                            break;
                        case 3:
                            if (courseBean.getVip_type() != null && courseBean.getVip_type() == 1) {//实操VIP
                                Routerfit.register(RouterApi.class).launchShiCaoVipActivity(1, courseBean.getId());
                            }
                            break;
                    }
                    break;
            }
        });
    }

    private void setFoot(CourseSubAdapter adapter) {
        // A blank 15dp view added as a footer below the last row.
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(15)));
        adapter.addFooterView(view);
    }

    /**
     * Returns the builder, so callers finish with get(); product_major is the name of the
     * profession with professionId.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String keyName, String key_content) {
        return new MapBuilder<String, Object>().put("subject", "我的课程").
                put("product_major", DataUtil.getStrValue(() -> ProfessionUtils.getProfessionById(professionId).getName()))
                .put("key_name", keyName)
                .put("key_content", key_content);
    }

}
