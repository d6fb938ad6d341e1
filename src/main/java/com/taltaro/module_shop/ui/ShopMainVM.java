/*
 * Loads the shop home page from ShopRepo and hands the result to a tabbed pager of sub-fragments.
 * On creation it fetches once, then fetches again whenever the app-wide login state or
 * home-refresh signal emits true. The first non-null response builds the tab titles and fragments
 * and binds the pager. Later responses only push data to the tab that is currently selected. Tab 0
 * receives the whole entity and its banner list, while tab n receives the courses of column n-1
 * plus the first matching recommend banner.
 */
package com.taltaro.module_shop.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_core.utils.NetworkUtils;
import com.taltaro.module_shop.http.ShopRepo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShopMainVM extends BaseViewModel<ShopMainFragment> {

    /**
     * Tab titles, kept index-aligned with tabFragments; both lists are filled together in
     * parseTabNames and are never cleared.
     */
    private ArrayList<String> tabEntities = new ArrayList<>();

    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Latest successful response; postSubFragmentData reads it so a tab can be refilled without
     * another request.
     */
    private ObservableField<ShopHomePageEntity> data = new ObservableField<>();

    /**
     * Makes tab construction happen only for the first non-null response; later responses never
     * rebuild tabs, even if their column list differs.
     */
    private boolean isFirstData = true;

    //联系客服
    public BindingCommand<View> connectService = new BindingCommand<>((view) -> {
        SensorsDataAPI.sharedInstance().trackViewAppClick(view);
        Routerfit.register(RouterApi.class).launchKeFuActivity(-1, 1);
    });

    //购物车
    public BindingCommand<View> shopCar = new BindingCommand<>((view) -> {
        SensorsDataAPI.sharedInstance().trackViewAppClick(view);
        Routerfit.register(RouterApi.class).launchShoppingCartActivity();
    });

    //专业选择
    public BindingCommand<View> professionChoose = new BindingCommand<>((view) -> {
        SensorsDataAPI.sharedInstance().trackViewAppClick(view);
        // The popup receives the same title list that drives the pager, so its entries line up
        // with tab positions.
        bindView.showProfessionPopup(tabEntities);
    });


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        Timber.tag("登录成功刷新页面").d("首次--->ShopMainFragment");
        // LiveData replays its current value to a new observer once the owner is active, so if
        // either signal already holds true, a second fetch follows this one.
        fetchSubFragmentDatas();
        // One observer serves both signals; a false value is only logged, and any true value
        // triggers a full refetch.
        Observer<Boolean> observer = loginState -> {
            Timber.tag("刷新页面").d("loginState==%s--->ShopMainFragment", loginState);
            if (loginState) fetchSubFragmentDatas();
        };
        GlobalInit.getAppVM().loginState.observe(bindView, observer);
        GlobalInit.getAppVM().refreshHomePage.observe(bindView, observer);
    }


    void fetchSubFragmentDatas() {
        // Results are observed with the activity as lifecycle owner, while views are updated
        // through bindView.
        ShopRepo.instance().fetchShopMain(2).observe(activity, (callback) -> {
            if (callback.data != null) {
                data.set(callback.data);
                if (isFirstData) {
                    isFirstData = false;
                    parseTabNames(callback.data);
                    bindView.bindViewPager(tabEntities, tabFragments);
                    postSubFragmentData(0);
                } else {
                    // A refresh refills only the visible tab; other tabs keep what they were last
                    // given until they are posted to again.
                    postSubFragmentData(bindView.currentTabPosition);
                }
            } else if (callback.error != null) {
                // 在此区分接口返回和网络不通返回的error
                if (!NetworkUtils.isAvailable()) {
                    bindView.showNoNetWorkView();
                    return;// 网络不通时直接返回，不结束下拉刷新的动画
                }
            }
            // Reached on success, on a server-side error and when the callback carries neither
            // data nor error.
            bindView.finishRefreshData();
        });
    }

    /**
     * 将数据传递给子页面
     */
    void postSubFragmentData(int currentTabPosition) {
        // Tab positions are offset by one from column indices because tab 0 is the "全部" tab; for
        // example, tab 2 reads column.get(1) and posts to tabFragments.get(2).
        ShopHomePageEntity data = this.data.get();
        if (currentTabPosition == 0 && data != null) {
            postShopAllFragmentData(data);
        } else {
            if (data == null) {
                return;
            }
            List<ShopHomePageEntity.ColumnBean> column = data.column;
            // Bounds check on the shifted index: with 3 columns, tab 3 passes because 3 > 2 and
            // reads column.get(2), while tab 4 is skipped.
            if (column != null && column.size() != 0 && column.size() > currentTabPosition - 1) {
                ShopHomePageEntity.ColumnBean columnBean = column.get(currentTabPosition - 1);
                BannerBean bannerBean = null;
                if (data.recommend != null) {
                    // Picks the first recommend entry that has a non-empty banner list and whose
                    // profession_id equals the column's after castInt; its first banner is used,
                    // otherwise null is posted.
                    int firstIndex = ListUtil.findFirstIndex(data.recommend, recommendItem -> {
                        return recommendItem.banner != null && !recommendItem.banner.isEmpty() && DataUtil.castInt(recommendItem.profession_id) == DataUtil.castInt(columnBean.profession_id);
                    });
                    if (firstIndex != -1) bannerBean = data.recommend.get(firstIndex).banner.get(0);
                }
                postShopSubFragmentData(tabFragments.get(currentTabPosition), columnBean.courses, bannerBean);
            }
        }
    }

    /**
     * 全部下面的tab页面数据
     */
    void postShopAllFragmentData(ShopHomePageEntity data) {
        // Tab 0 holds the ShopMainAllFragment added first by parseTabNames; the instanceof check
        // turns any other fragment into a no-op.
        Fragment shopSubFragment = tabFragments.get(0);
        if (shopSubFragment instanceof ShopMainAllFragment) {
            ShopMainAllFragment subFragment = (ShopMainAllFragment) shopSubFragment;
            MutableLiveData<ShopHomePageEntity> liveData = subFragment.getLiveData();
            // postValue hands the value to the main thread; a null LiveData is skipped silently.
            if (liveData != null) liveData.postValue(data);

            MutableLiveData<List<BannerBean>> bannerLiveData = subFragment.getBannderLiveData();
            if (bannerLiveData != null) bannerLiveData.postValue(data.banner);
        }
    }


    /**
     * 其他专业的数据
     */
    void postShopSubFragmentData(Fragment shopSubFragment, ArrayList<ShopHomePageEntity.CoursesBean> coursesBeans, BannerBean bannerBean) {
        // Posts the column's courses and its banner, which may be null; a missing course LiveData
        // is only logged, and the banner is still posted.
        if (shopSubFragment instanceof ShopMainSubFragment) {
            ShopMainSubFragment subFragment = (ShopMainSubFragment) shopSubFragment;
            MutableLiveData<ArrayList<ShopHomePageEntity.CoursesBean>> liveData = subFragment.getLiveData();
            if (liveData != null) {
                liveData.postValue(coursesBeans);
            } else {
                Timber.e("获取的Livedata是null");
            }
            MutableLiveData<BannerBean> bannerData = subFragment.getBannerData();
            if (bannerData != null) bannerData.postValue(bannerBean);
        }
    }

    /**
     * Fills the two parallel lists, with the all tab at index 0 followed by one entry per column
     * in server order; for example, columns A and B give titles [全部, A, B]. A null or empty column
     * list leaves only the all tab.
     */
    private void parseTabNames(ShopHomePageEntity data) {
        if (data == null) return;
        tabEntities.add("全部");
        tabFragments.add(ShopMainAllFragment.instance());
        List<ShopHomePageEntity.ColumnBean> column = data.column;
        if (column == null || column.size() == 0) return;
        for (ShopHomePageEntity.ColumnBean col : column) {
            tabEntities.add(col.lm_name);
            tabFragments.add(ShopMainSubFragment.instance(col.lm_name, col.profession_id));
        }
    }
}
