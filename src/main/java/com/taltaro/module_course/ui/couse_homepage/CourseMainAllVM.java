/*
 * Loads the user's purchased and recommended courses and turns them into the flat row list that
 * AllCourseExpandableItemAdapter shows in a two-column grid. It loads again when the app-wide
 * refreshPayPage signal turns true. onCreate registers that listener and starts the first fetch.
 * Each successful result then runs handleDatas to rebuild items, handlePushTags to bind push tags,
 * findExpandPostion to pick the headers to open, and adapterData to hand the rows over. The
 * adapter exists only once bindAdapter has run, so an earlier result just fills items, which the
 * adapter wraps when built, without expanding headers.
 */
package com.taltaro.module_course.ui.couse_homepage;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.entity.CourseBean;
import com.taltaro.lib_common.entity.ProfessionCourseEntity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.http.CourseRepo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class CourseMainAllVM extends BaseViewModel<CourseMainAllFragment> {



    /**
     * Rows in adapter order; only headers and non-expandable rows are added here, while a header's
     * courses are inserted by the adapter when it expands.
     */
    ObservableArrayList<MultiItemEntity> items = new ObservableArrayList<>();
    /**
     * Groups purchases by profession name during handleDatas and is cleared with items on every
     * load, so each name maps to one header per result.
     */
    Map<String, AllCourseEntity> professionMap = new HashMap<>();
    private AllCourseExpandableItemAdapter adapter;

    /**
     * Stays true until a first non-null result arrives, so refresh signals before that do not
     * start a second fetch.
     */
    private boolean isFirstData = true;
    /**
     * expandPosition1 is never reassigned in this class, so the first row is always the first
     * candidate to expand.
     */
    private int expandPosition1 = 0;
    private int expandPosition2 = 0;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);

        setPassiveRefreshListener();

        fetchDatas();
    }

    /**
     * Builds the analytics properties for key clicks: a fixed subject plus the caller's key name
     * and content, read with get() before SensorsUtils.trackKeyClick.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String keyName, String keyContent) {
        return new MapBuilder<String, Object>()
                .put("subject", "我的课程")
                .put("key_name", keyName)
                .put("key_content", keyContent);
    }

    private void setPassiveRefreshListener() {

        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                // A true signal after the first load re-runs fetchDatas, which rebuilds items from
                // scratch.
                if (isRefresh && !isFirstData) {
                    Timber.i("页面刷新");
                    fetchDatas();
                }
            }
        };
        GlobalInit.getAppVM().refreshPayPage.observe(activity,observer );

    }

    void fetchDatas() {
        CourseRepo
                .instance()
                .fetchCourseMainAll()
                .observe(
                        activity, callback -> {
                            // The steps run in this order because findExpandPostion reads the rows
                            // handleDatas builds, and adapterData uses the positions it computes;
                            // push-tag binding goes through DataUtil.tryCatch with a log message.
                            if(callback.data != null){
                                isFirstData = false;
                                handleDatas(callback.data);

                                DataUtil.tryCatch(()->{handlePushTags(callback.data);
                                },"推送标签绑定异常");

                                findExpandPostion();

                                if(adapter != null){
                                    adapterData();

                                    bindView.refreshDataFinish(true);
                                }
                            }else if(callback.error != null){
                                bindView.refreshDataFinish(false);
                                Timber.e(callback.error);
                            }
                        });
    }



    public BindingCommand<RecyclerView> bindAdapter = new BindingCommand<>(view -> {
        // Two spans per row; the lookup below gives half-width recommendation cards one span and
        // every other row both, so those cards pair up side by side.
        view.setLayoutManager(new GridLayoutManager(activity, 2));

        adapter = new AllCourseExpandableItemAdapter(items);
        setFoot(adapter);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int itemType = adapter.getItemViewType(position);
                return itemType==AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT2 ? 1 : 2;
            }
        });
        adapter.bindToRecyclerView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header and course rows set their own click listeners in the adapter, so this
                // handler acts on recommendation cards, which log the click and open the shop
                // detail page.
                MultiItemEntity multiItemEntity = items.get(position);
                if (multiItemEntity instanceof AllCourseEntity) {
                    CourseBean courseBean = ((AllCourseEntity) multiItemEntity).getRecommendBean();
                    int itemType = multiItemEntity.getItemType();
                    switch (itemType){
                        case AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT1:
                        case AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT2:
                            SensorsUtils.trackKeyClick(getDefaultKeyClick( "推荐内容-我的课程", DataUtil.getStrValue(()->courseBean.getCourse_name())).get());
                            Routerfit.register(RouterApi.class).launchShopDetailActivity(courseBean.getId(),1,"我的课程","0202");
                    }
                }
            }
        });

    });

    /**
     * Re-sets the shared list, then expands the first header and then the second, skipping a
     * position flagged by ListUtil.isCheckOver; expanding row 0 first is what makes the
     * precomputed expandPosition2 land on the next header.
     */
    private synchronized void adapterData(){
        adapter.setNewData(items);
        if(!ListUtil.isCheckOver(items,expandPosition1)){
            adapter.expand(expandPosition1);
        }
        if(!ListUtil.isCheckOver(items, expandPosition2)){
            adapter.expand(expandPosition2);
        }
    }

    private synchronized void findExpandPostion(){
        expandPosition2 = 0;
        int size = items.size();
        for(int i = 0 ; i < size;i++){
            if (items.get(i) == null || items.get(i).getItemType() != AllCourseExpandableItemAdapter.TYPE_EXPANDABLE_LEVEL1){
                continue;
            }
            // Only the first header is used. If it holds 3 courses, expandPosition2 = 0 + 3 + 1 =
            // 4, the index of the next header once row 0 is open. Each load works it out afresh.
            if(expandPosition2 == 0){
                List<CourseBean> subItems = ((AllCourseEntity)items.get(i)).getSubItems();
                expandPosition2 = expandPosition1 +subItems.size() + 1;
            }
            if(expandPosition2 != 0){
                return;
            }
        }
    }

    /**
     * Purchases are grouped by profession name in order of first appearance, even when one
     * profession's courses are not adjacent: buy [A in X, B in Y, C in X] gives header X with A
     * and C, then header Y with B.
     */
    private synchronized void handleDatas(ProfessionCourseEntity data) {
        items.clear();
        professionMap.clear();

        if(data == null){
            return;
        }

        //处理已购的
        List<CourseBean> buy = data.getBuy();
        if (buy == null || buy.size() <= 0) {
            items.add(new AllCourseEntity(AllCourseExpandableItemAdapter.TYPE_NO_BUY));
        }else{
            AllCourseEntity currentEntity = null;
            for (CourseBean course : buy) {
                String professionName = DataUtil.castString(course.getProfession_name());
                // Every profession whose name contains this marker is renamed to one shared name,
                // so all of them fall into a single header.
                if(professionName.contains("实操")){
                    course.setProfession_name("会计实操");
                }

                // Type 3 purchases without vip_type 1 are dropped here; in the adapter such rows
                // would get no label and no target.
                if(course.getProduct_type() == 3){
                    if(course.getVip_type() == null || course.getVip_type() != 1){
                        continue;// 非实操VIP课程不显示
                    }
                }
                if (professionMap.get(course.getProfession_name()) == null) {
                    AllCourseEntity entity = new AllCourseEntity(AllCourseExpandableItemAdapter.TYPE_EXPANDABLE_LEVEL1,
                            course.getProfession_name());
                    professionMap.put(course.getProfession_name(), entity);
                    course.setShowSplit(false);
                    entity.addSubItem(course);
                    items.add(entity);
                    currentEntity = entity;
                }else if(currentEntity != null && professionMap.get(course.getProfession_name()) != null){
                    professionMap.get(course.getProfession_name()).addSubItem(course);
                }
            }
        }


        //处理推荐的
        List<CourseBean> recommend = data.getRecommend();
        if (recommend != null && recommend.size() > 0) {
            // Recommendations become a title row, the first course as a full-width card, and the
            // rest as half-width cards with alternating dividers: with five courses, indexes 1 and
            // 3 get the left one and indexes 2 and 4 the right.
            items.add(new AllCourseEntity(AllCourseExpandableItemAdapter.TYPE_RECOMMEND_TITLE));
            items.add(new AllCourseEntity(AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT1, recommend.get(0)));
            int size = recommend.size();
            for (int i = 1; i < size; i++) {
                CourseBean course = recommend.get(i);
                if (i % 2 == 1) {
                    course.setShowSplitRight(false);
                    course.setShowSplitLeft(true);
                } else {
                    course.setShowSplitLeft(false);
                    course.setShowSplitRight(true);
                }
                items.add(new AllCourseEntity(AllCourseExpandableItemAdapter.TYPE_RECOMMEND_CONTENT2, course));
            }
        }
    }

    /**
     * 处理推送标签
     */
    private synchronized void handlePushTags(ProfessionCourseEntity data){
        if(data == null){
            return;
        }
        // Collects a tag for each positive profession id, positive subject id and non-empty
        // product id over all purchases, including those handleDatas hides; the set drops repeats,
        // and nothing is sent if it stays empty.
        Set<String> tags  = new HashSet<>();
        for (CourseBean course : data.getBuy()) {
            if (DataUtil.castInt(course.getProfession_id()) > 0){
                tags.add("profession_"+course.getProfession_id());
            }
            if (course.getSubject_id() > 0){
                tags.add("subject_"+course.getSubject_id());
            }
            if (CommonUtil.isNotEmptyStr(course.getProduct_id())){
                tags.add("product_"+course.getProduct_id());
            }
        }
        if(tags.isEmpty()){
            return;
        }
        Routerfit.register(ServiceApi.class).getBindPushAliasProvider().addTag(tags.toArray(new String[0]));

    }

    /**
     * Adds a plain 15dp spacer as the adapter's footer, leaving room below the last row.
     */
    private void setFoot(AllCourseExpandableItemAdapter adapter) {
        View v = new View(activity);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(15)));
        adapter.addFooterView(v);
    }

}
