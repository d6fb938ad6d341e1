/*
 * Drives one shop tab: a two-column grid of courses with an optional banner image as header and a
 * spacer footer. The fragment supplies two LiveData objects. The course list replaces the
 * adapter's data, and the banner bean shows, hides and wires the header image. Each course cell
 * works out its price display from three states: free through an activity, paid with points, or
 * normal or free pricing. Banner and course clicks route to a VIP course page, a course detail
 * page or a web view. Clicks may also send an analytics event that is built by getDefaultKeyClick.
 */
package com.taltaro.module_shop.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.ShopHomePageEntity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.mvvm.binding.command.BindingConsumer;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.GsonUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_shop.R;
import com.taltaro.module_shop.databinding.ShopHeadBannerSubBinding;

import java.util.ArrayList;

import timber.log.Timber;

public class ShopMainSubVM extends BaseViewModel<ShopMainSubFragment> {

    /**
     * Null until addHead inflates it. The banner observer returns early while it is null.
     */
    private ShopHeadBannerSubBinding shopHeadBannerSubBinding;
    private BaseQuickAdapter<ShopHomePageEntity.CoursesBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShopHomePageEntity.CoursesBean, BaseViewHolder>(R.layout.item_shop_main_all) {
        @Override
        protected void convert(BaseViewHolder helper, ShopHomePageEntity.CoursesBean item) {
            // A course counts as free when its activityType list parsed to integers contains a 1
            // anywhere. findFirstIndex returns -1 when none does.
            int freeIndex= ListUtil.findFirstIndex(GsonUtil.toListInt(item.activityType), new ListUtil.ListItemConditionBack<Integer>() {
                @Override
                public boolean getResult(Integer type) {
                    return type == 1;
                }
            });
            boolean isFree =freeIndex != -1;
            boolean isJifen=item.integral_exchange!=null;
            // The badge shows for either case, with the free text taking priority over the
            // exchange text when both apply.
            helper.setVisible(R.id.text_free,isFree||isJifen);
            helper.setText(R.id.text_free,isFree ? "免费领" :(isJifen?"兑换":""));

            TextView tv_money=((TextView)helper.getView(R.id.tv_money));
            // Strike-through on the main price is set only for activity-free courses. Otherwise
            // the flags are cleared, which matters because cells are recycled.
            tv_money.getPaint().setFlags(isFree ? Paint.STRIKE_THRU_TEXT_FLAG : 0); //删除线
            // Points pricing hides the currency unit and the original price, and shows getScore
            // text instead. For example, 0 money and 500 points gives "500积分".
            if(isJifen){
                helper.setVisible(R.id.tv_money_unit, false);
                helper.setText(R.id.tv_money_unit, "");
                helper.setGone(R.id.tv_init_money, false);
                helper.setText(R.id.tv_money,getScore(DataUtil.castInt(item.integral_exchange.default_money),DataUtil.castInt(item.integral_exchange.default_integral)));
            }else {
                // is_free equal to 1 shows a free word in place of the price, unless the course is
                // already activity-free. The original price is always shown struck through in this
                // branch.
                boolean isFreePrice = !isFree && DataUtil.castInt(item.is_free) == 1;
                helper.setVisible(R.id.tv_money_unit, !isFreePrice);
                helper.setText(R.id.tv_money_unit, isFreePrice ? "" : "￥");
                helper.setText(R.id.tv_money, isFreePrice ? "免费" : CommonUtil.getPriceText(item.price));
                helper.setText(R.id.tv_init_money, "￥" + CommonUtil.getPriceText(item.initial_price));
                ((TextView)helper.getView(R.id.tv_init_money)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_init_money)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线


            }
            helper.setText(R.id.tv_people_num, String.format("%s人", CommonUtil.getOverTenThousandText2(item.statistics)));
            String activityName=item.promotion_name;
            // The title is prefixed with full-width spaces, one more than the label has
            // characters, so the course name starts past the label. For example, a 3-character
            // label gives 4 spaces.
            if (item.is_promotion==1&&!TextUtils.isEmpty(item.promotion_name)) {
                helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_label, activityName);
                StringBuilder sb=new StringBuilder();
                for (int i=0;i<activityName.length()+1;i++){
                    sb.append("　");
                }
                sb.append(item.course_name);
                helper.setText(R.id.tv_content_title, sb.toString());
            } else {
                helper.getView(R.id.tv_label).setVisibility(View.GONE);
                helper.setText(R.id.tv_content_title, item.course_name);
            }
            Glide.with(App.getApp()).load(CommonUtil.getImageUrl(item.cover_url,8060))
                    .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp()).placeholder(R.drawable.bg_default_cover)).into(((ImageView) helper.getView(R.id.iv_content_cover)));
        }
    };

    /**
     * Here setAdapter runs before the header and footer are added. The adapter field is created
     * eagerly, so it already exists.
     */
    public BindingCommand<RecyclerView> bindAdapter = new BindingCommand<>(new BindingConsumer<RecyclerView>() {
        @Override
        public void call(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setAdapter(adapter);

            addHead(recyclerView);
            addFoot(adapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The data is read from the field adapter, because the callback parameter of
                    // the same name shadows it.
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(ShopMainSubVM.this.adapter.getData().get(position).id, 2, "商城首页", "0301");
                }
            });
        }
    });



    private MutableLiveData<ArrayList<ShopHomePageEntity.CoursesBean>> datasLiveData;
    private MutableLiveData<BannerBean> bannerData;

    /**
     * Both LiveData objects come from the fragment. Either may be null, and onCreate then logs and
     * skips that observer.
     */
    public ShopMainSubVM(MutableLiveData<ArrayList<ShopHomePageEntity.CoursesBean>> datasLiveData, MutableLiveData<BannerBean> bannerData) {
        this.datasLiveData = datasLiveData;
        this.bannerData = bannerData;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);

        if (datasLiveData != null) {
            datasLiveData.observe(activity, new Observer<ArrayList<ShopHomePageEntity.CoursesBean>>() {
                @Override
                public void onChanged(ArrayList<ShopHomePageEntity.CoursesBean> coursesBeans) {
                    if (null != adapter) {
                        // setNewData replaces the whole list with the posted one rather than
                        // appending to it.
                        adapter.setNewData(coursesBeans);
                    } else {
                        Timber.e("ShopMainSubVM的adapter==null");
                    }
                }
            });
        } else {
            Timber.e("datasLiveData是null");
        }
        if (bannerData != null) {
            bannerData.observe(activity, new Observer<BannerBean>() {
                @Override
                public void onChanged(BannerBean bean) {
                    // Banner values that arrive before the header is inflated are dropped. A later
                    // emission is needed to show them.
                    if(shopHeadBannerSubBinding==null){
                        return;
                    }
                    if (bean != null) {
                        shopHeadBannerSubBinding.imgBanner.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(CommonUtil.getImageUrl(bean.getCover_url())).into(shopHeadBannerSubBinding.imgBanner);
                        shopHeadBannerSubBinding.imgBanner.setOnClickListener(new ViewOnClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // The analytics click is sent only for a VIP banner when the
                                // fragment's profession id parses to 21. Navigation still follows
                                // the VIP, then course, then URL order, and only a positive course
                                // id counts.
                                if( bean.getVip_course_id() > 0 &&
                                        21 == DataUtil.castInt(bindView.getProfessionId())) {
                                    SensorsUtils.trackKeyClick(getDefaultKeyClick("查看全部实操课程").get());
                                }

                                if( bean.getVip_course_id() > 0 ){
                                    Routerfit.register(RouterApi.class).launchShiCaoVipActivity(0, bean.getVip_course_id());
                                }else {
                                    if (bean.getCourse_id() != null && 0 < bean.getCourse_id().intValue()) {
                                        Routerfit.register(RouterApi.class).launchShopDetailActivity(bean.getCourse_id().intValue(), 2, "商城首页", "0301");
                                    } else if (CommonUtil.isNotEmptyStr(bean.getUrl())) {
                                        Routerfit.register(RouterApi.class).launchWebView(bean.getUrl());
                                    }
                                }

                            }
                        });
                    } else {
                        shopHeadBannerSubBinding.imgBanner.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Returns without inflating if either the view or the adapter is missing, which leaves the
     * banner binding null.
     */
    private void addHead(RecyclerView recyclerView) {
        //防止发生异常
        if (recyclerView == null) {
            return;
        }
        if (null == adapter) {
            return;
        }
        shopHeadBannerSubBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.shop_head_banner_sub,
                recyclerView,
                false);

        adapter.addHeaderView(shopHeadBannerSubBinding.getRoot());

    }

    /**
     * A money value of 0 or less gives points only. A positive value gives points plus the
     * formatted price, with the points first.
     */
    public static String getScore(int money,int score){
        if(money<=0){
            return String.format("%s积分",score);
        }else {
            return String.format("%s积分+%s元",score, com.taltaro.module_shop.utils.CommonUtil.getPriceText(money));
        }
    }

    private void addFoot(BaseQuickAdapter<ShopHomePageEntity.CoursesBean, BaseViewHolder> adapter) {
        View foot = new View(activity);
        foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(15)));
        adapter.addFooterView(foot);

    }

    /**
     * Builds the analytics map: a fixed subject, the name of the profession looked up from the
     * fragment's profession id, and the key name and content.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String keyName, String keyContent) {
        return new MapBuilder<String, Object>()
                .put("subject", "商城首页")
                .put("product_major", DataUtil.getStrValue(() -> ProfessionUtils.getProfessionById(DataUtil.castInt(bindView.professionId)).getName()))
                .put("key_name", keyName)
                .put("key_content", keyContent);
    }

    /**
     * The key name is used as the content as well.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String keyName) {
        return getDefaultKeyClick(keyName, keyName);
    }

}
