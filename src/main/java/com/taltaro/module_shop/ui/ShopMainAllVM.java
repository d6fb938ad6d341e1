/*
 * Turns the shop home page data into the "all" tab: a two-column grid of recommended courses,
 * grouped into sections, under a header that holds a banner carousel. When the RecyclerView is
 * bound, the adapter is created over the shared items list, and the banner header and a spacer
 * footer are added. Two LiveData sources from the fragment feed it: the home page entity, which
 * rebuilds items through handleDatas before the adapter is notified, and the banner list, which
 * starts the carousel. Clicks on a course or a banner slide open a course detail page, a VIP
 * course page or a web view.
 */
package com.taltaro.module_shop.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selnotro.yifei.route.Routerfit;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.mvvm.binding.command.BindingConsumer;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.databinding.ShopBanner;
import com.taltaro.module_shop.entity.ShopSectionEntity;
import com.taltaro.module_shop.ui.adapter.ShopRemmendAdapter;
import com.taltaro.module_shop.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopMainAllVM extends BaseViewModel<ShopMainAllFragment> {
    private ShopRemmendAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Backing list that the adapter is built over. handleDatas clears and refills this same
     * instance, so the adapter only needs notifyDataSetChanged and never a new list.
     */
    private ArrayList<ShopSectionEntity> items = new ArrayList<>();

    /**
     * Runs when the layout binds the RecyclerView. It builds the two-column grid, adapter, banner
     * header, footer and click handling in one pass.
     */
    public BindingCommand<RecyclerView> bindAdapter = new BindingCommand<>(new BindingConsumer<RecyclerView>() {
        @Override
        public void call(RecyclerView recyclerView) {
            ShopMainAllVM.this.recyclerView = recyclerView;
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            adapter = new ShopRemmendAdapter(R.layout.item_shop_main_all, R.layout.item_head_shop_main_all, items);
            // addHead reads the adapter field, so it has to run after the adapter is assigned on
            // the line above.
            addHead(recyclerView);
            recyclerView.setAdapter(adapter);
            addFoot(adapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Section header rows carry only a section name and no course, so clicks on
                    // them are ignored.
                    if (items.get(position).isHeader) {
                        return;
                    }
                    // Opens the detail page for the clicked course id with the same fixed source
                    // arguments that the banner uses.
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(items.get(position).t.id, 2, "商城首页", "0301");
                }
            });
        }
    });
    private void addFoot(ShopRemmendAdapter adapter) {
        View foot = new View(activity);
        // MATCH_PARENT makes the footer a full-width blank spacer 15dp high below the last
        // row.
        foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(15)));
        adapter.addFooterView(foot);
    }

    /**
     * Null until addHead inflates it. The banner observer checks it, so banner data that arrives
     * before binding is ignored.
     */
    private ShopBanner shopBanner;
    private void addHead(RecyclerView recyclerView){
        shopBanner = DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.shop_head_banner,
                recyclerView,
                false);
        shopBanner.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the list the slides show. A null or empty list makes the
                // click a no-op.
                List<BannerBean> beans = (List<BannerBean>) banners;
                if (beans != null && beans.size() > 0) {
                    BannerBean bean = beans.get(position);
                    // An analytics event is sent only when the slide has is_listened set to 1.
                    // Navigation below happens either way.
                    if (bean.getIs_listened() == 1) {
                        SensorsUtils.track("entry_activity", new String[]
                                {"element_name", "ads_name"}, new Object[]
                                {"商城banner入口", DataUtil.getStrValue(() -> bean.getName())});
                    }

                    // Targets are checked in order: a positive VIP course id wins, then any
                    // non-null, nonzero course id (negative ids included), then a non-empty URL. A
                    // slide with none of these does nothing.
                    if (bean.getVip_course_id() > 0) {
                        Routerfit.register(RouterApi.class).launchShiCaoVipActivity(0, bean.getVip_course_id());
                    } else {
                        if (bean.getCourse_id() != null && 0 != bean.getCourse_id().intValue()) {
                            Routerfit.register(RouterApi.class).launchShopDetailActivity(bean.getCourse_id().intValue(), 2, "商城首页", "0301");
                        } else if (CommonUtil.isNotEmptyStr(bean.getUrl())) {
                            Routerfit.register(RouterApi.class).launchWebView(bean.getUrl());
                        }
                    }

                }
            }
        });
        // The banner layout becomes the adapter's header view, so it scrolls with the grid.
        adapter.addHeaderView(shopBanner.getRoot());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // The observers are registered here, at lifecycle creation, which can come before
        // bindAdapter. Both callbacks therefore null-check adapter and shopBanner.
        setDataListener();
    }

    private void setDataListener() {
        //获取数据
        MutableLiveData<ShopHomePageEntity> liveData = bindView.getLiveData();
        if (liveData != null) {
            // The callback argument is ignored and the LiveData's current value is read instead.
            // The shared items list is rebuilt in place, then the adapter (once made) is told.
            liveData.observe(activity, shopHomePageEntity -> {
                handleDatas(liveData.getValue());
                if (adapter != null) adapter.notifyDataSetChanged();
            });
        }

        //获取真正banner数据
        MutableLiveData<List<BannerBean>> bannerLiveData = bindView.getBannderLiveData();
        if (bannerLiveData != null) {
            // An empty or null list hides the carousel. A non-empty list shows it, but images are
            // set and autoplay (2000 ms per slide) started only the first time. Later lists only
            // toggle visibility.
            bannerLiveData.observe(activity, list -> {
                if (shopBanner != null) {
                    if (list == null || list.isEmpty()) {
                        shopBanner.banner.setVisibility(View.GONE);
                    } else {
                        shopBanner.banner.setVisibility(View.VISIBLE);
                        if (this.banners == null) {
                            shopBanner.banner.setImages(list)
                                    .setImageLoader(new GlideImageLoader())
                                    .setDelayTime(2000)
                                    .start();
                            this.banners = list;
                        }
                    }
                }
            });
        }
    }

    /**
     * Holds the first non-empty banner list that was shown. It is typed Object and cast back to a
     * list in the click handler, which indexes slides by position in it.
     */
    private Object banners = null;
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each element that setImages received arrives here as path, so it is cast back to a
            // BannerBean and its cover URL is loaded with 10dp rounded corners.
            BannerBean bean=(BannerBean)path;
            Glide.with(App.getApp()).load(CommonUtil.getImageUrl(bean.getCover_url(),8060)).apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner10dp())).into(imageView);
        }
    }

    /**
     * Flattens sections into items. Each recommend entry adds one header row with its lm_name,
     * followed by one row per course. For example, sections with 3 and 0 courses give 5 rows:
     * header, three courses, header. The list is cleared first, so a null entity or a null or
     * empty recommend list leaves it empty.
     */
    private void handleDatas(ShopHomePageEntity shopHomePageEntity) {
        items.clear();
        if (shopHomePageEntity == null) {
            return;
        } else {
            List<ShopHomePageEntity.RecommendBean> datas = shopHomePageEntity.recommend;
            if (datas == null) {
                return;
            } else {
                if (datas.size() == 0) {
                    return;
                } else {
                    for (ShopHomePageEntity.RecommendBean data : datas) {
                        ShopSectionEntity headShopSectionEntity = new ShopSectionEntity(true, data.lm_name);
                        items.add(headShopSectionEntity);
                        List<ShopHomePageEntity.CoursesBean> normalItems = data.recommend_courses;
                        if (normalItems != null) {
                            if (normalItems.size() > 0) {
                                for (ShopHomePageEntity.CoursesBean normalItem : normalItems) {
                                    ShopSectionEntity shopSectionEntity = new ShopSectionEntity(normalItem);
                                    items.add(shopSectionEntity);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
