/*
 * Drives the sectioned question home list: each QuestionTypeEntity's item type picks a holder in
 * onCreateViewHolder and a matching branch in onBindViewHolder, covering a banner, two menu grids,
 * live rows, recommendation rows and a points pager. The two menu holders inflate a fixed set of
 * slots once, and each bind calls reset then show per entry. Live and recommendation rows are
 * removed and inflated again on every bind. Clicks route through Routerfit and are tracked through
 * SensorsUtils with maps from getDefaultKeyClick. The points section builds its pages on first
 * bind and auto-advances them from a caller-supplied Timer, posting page changes through the
 * shared handler and count.
 */
package com.taltaro.module_question.ui.main;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.youth.banner.loader.ImageLoader;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_common.entity.cache_entity.IdNameEntity;
import com.taltaro.lib_common.service.ISolutionServiceProvider;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.GlideUtils;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_common.utils.TimeUtil;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyAlertDialog;
import com.taltaro.lib_common.view.MyViewHolder;
import com.taltaro.lib_core.base.App;
import com.taltaro.module_question.R;
import com.taltaro.module_question.databinding.ItemQuestion1IntegralBinding;
import com.taltaro.module_question.databinding.ItemQuestion1IntegralSubBinding;
import com.taltaro.module_question.databinding.ItemQuestion1LiveHomeBinding;
import com.taltaro.module_question.databinding.ItemQuestion1LiveSubHomeBinding;
import com.taltaro.module_question.databinding.ItemQuestion1Menu1Binding;
import com.taltaro.module_question.databinding.ItemQuestion1Menu1SubBinding;
import com.taltaro.module_question.databinding.ItemQuestion1Menu2Binding;
import com.taltaro.module_question.databinding.ItemQuestion1Menu2SubBinding;
import com.taltaro.module_question.databinding.ItemQuestion1Menu2SubSplitBinding;
import com.taltaro.module_question.databinding.ItemQuestion1RecommendBinding;
import com.taltaro.module_question.databinding.ItemQuestion1RecommendSubBinding;
import com.taltaro.module_question.databinding.QuestionBanner;
import com.taltaro.module_question.entity.IntegralBannerRep;
import com.taltaro.module_question.entity.LiveAndrRecommendEntity;
import com.taltaro.module_question.entity.QuestionMenuItemEntity;
import com.taltaro.module_question.entity.QuestionTypeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class QuestionSubAdapter extends RecyclerView.Adapter {

    /**
     * Supplied by the caller. The points section schedules its auto-scroll task on it, and when it
     * is null the pager never auto-advances.
     */
    private Timer timer;
    /**
     * Held by reference, not copied, so item count, view types and binding all read whatever the
     * caller's list currently contains.
     */
    private ArrayList<QuestionTypeEntity> list;
    private QuestionSubFragment fragment;
    private int subjectId;
    private int professionId;

    /**
     * Tick counter for the points pager. It only grows, and the page shown is count modulo the
     * number of pages.
     */
    private int count = 0;
    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter. Timer ticks use it to move the pager outside the timer thread.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until the first bind of a non-empty points section. After that it also marks that
     * the pages exist and the timer task is scheduled.
     */
    private QuestionSubIntegralAdapter integralAdapter;

    /**
     * Page views for the points pager, filled once when integralAdapter is created.
     */
    private List<View> viewList = new ArrayList<>();

    public QuestionSubAdapter(int subjectId, int professionId, Timer timer, ArrayList<QuestionTypeEntity>
            list, QuestionSubFragment fragment) {
        this.list = list;
        this.fragment = fragment;
        this.subjectId = subjectId;
        this.professionId = professionId;
        this.timer = timer;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's item type is used directly as the view type, so it has to be one of the
        // codes onCreateViewHolder handles (40 to 45).
        return list.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code maps to one holder class and layout. A code not listed falls through to the
        // null return at the end.
        if (viewType == 40) {
            return new Menu1ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext
                    ()), R.layout.item_question_1_menu1, parent, false));
        } else if (viewType == 45) {
            return new BannerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext
                    ()), R.layout.question_head_banner, parent, false));
        } else if (viewType == 41) {
            return new Menu2ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext
                    ()), R.layout.item_question_1_menu2, parent, false));
        } else if (viewType == 42) {
            return new LiveViewHolder(DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext
                    ()), R.layout.item_question_1_live_home, parent, false));
        } else if (viewType == 44) {
            return new RecommendViewHolder(DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext
                    ()), R.layout.item_question_1_recommend, parent, false));
        } else if (viewType == 43) {
            return new IntegralViewHolder(DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext
                    ()), R.layout.item_question_1_integral, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the same item type the holder was created for, so each cast below meets the
        // holder class made in onCreateViewHolder for that code.
        QuestionTypeEntity entity = list.get(position);
        if (entity.getItemType() == 45) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            setBanner(bannerHolder.b, entity.bannerBeanList);
        } else if (entity.getItemType() == 40) {
            Menu1ViewHolder menu1Holder = (Menu1ViewHolder) holder;
            int index = 0;
            // Reset comes first because holders are recycled, and slots left from a longer earlier
            // list would otherwise stay visible. Entries past the eighth get a null binding from
            // show, which handleMenu1 skips.
            menu1Holder.reset();
            for (QuestionMenuItemEntity itemEntity : entity.getQuestionMenuItemEntityList()) {
                ItemQuestion1Menu1SubBinding binding = menu1Holder.show(index);
                handleMenu1(binding, itemEntity);
                index++;
            }
        } else if (entity.getItemType() == 41) {
            Menu2ViewHolder menu2Holder = (Menu2ViewHolder) holder;
            int index = 0;
            // Same reset-then-show pattern with only four slots. A fifth entry gets null from show
            // and is skipped by handleMenu2.
            menu2Holder.reset();
            for (QuestionMenuItemEntity itemEntity : entity.getQuestionMenuItemEntityList()) {
                ItemQuestion1Menu2SubBinding binding = menu2Holder.show(index);
                handleMenu2(binding, itemEntity);
                index++;
            }
        } else if (entity.getItemType() == 42) {
            LiveViewHolder liveHolder = (LiveViewHolder) holder;
            int index = 0;
            // Old rows are removed before rows are added, so rebinding a recycled holder does not
            // stack rows. The index lets addLiveView hide the divider above the first row.
            liveHolder.b.layoutColumn.removeAllViews();
            for (LiveAndrRecommendEntity.LivesBean livesBean : entity.liveList) {
                addLiveView(liveHolder.b.layoutColumn, livesBean, index);
                index++;
            }
        } else if (entity.getItemType() == 44) {
            RecommendViewHolder recommendHolder = (RecommendViewHolder) holder;
            int index = 0;
            // Recommendation rows are rebuilt the same way, one inflated row per entry of
            // recommendList.
            recommendHolder.b.layoutColumn.removeAllViews();
            for (LiveAndrRecommendEntity.RecommendBean recommendBean : entity.recommendList) {
                addRecommendView(index, recommendHolder.b.layoutColumn, recommendBean);
                index++;
            }
        } else if (entity.getItemType() == 43) {
            IntegralViewHolder integralHolder = (IntegralViewHolder) holder;
            // These listeners are set on every bind, before the empty check, so the share and shop
            // entries respond even when there are no points pages.
            integralHolder.b.textBtnShare.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Routerfit.register(RouterApi.class).launchIntegralShareActivity();
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("邀请好友").get());
                }
            });
            // This listener is a plain OnClickListener, so it reports the click to
            // SensorsDataAutoTrackHelper itself, in addition to the key-click event.
            integralHolder.b.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Routerfit.register(RouterApi.class).launchIntegralShopActivity();
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("积分商城-题库首页").get());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // With no pages the bind stops here. The pager gets no adapter and no timer task is
            // scheduled.
            if (entity.integralList == null || entity.integralList.isEmpty()) {
                return;
            }
            // Pages are inflated only on the first bind that has data. Later binds just notify the
            // existing pager adapter, so the pages keep the titles and prices from that first
            // list.
            if (integralAdapter == null) {
                for (IntegralBannerRep rep : entity.integralList) {
                    // Each page is inflated with a null parent and no attach, so it joins no
                    // layout here; the pager adapter receives it through viewList.
                    ItemQuestion1IntegralSubBinding binding = DataBindingUtil.inflate
                            (LayoutInflater.from(fragment.getContext()), R.layout
                                    .item_question_1_integral_sub, null, false);
                    binding.text.setText(rep.getCourseName());
                    // Shows the initial price followed by the points suffix.
                    binding.textIntegral.setText(String.format("%s积分", rep.getInitialPrice()));
                    binding.layout2.setOnClickListener(new ViewOnClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            Routerfit.register(RouterApi.class).launchShopDetailActivity(rep
                                    .getCourseId(), 2, QuestionSubFragment.PAGE_TITLE, QuestionSubFragment.PAGE_ID);
                            SensorsUtils.trackKeyClick(getDefaultKeyClick("积分商城轮播", rep.getCourseName()).get
                                    ());
                        }
                    });
                    viewList.add(binding.getRoot());
                }
                integralAdapter = new QuestionSubIntegralAdapter(viewList);
                integralHolder.b.viewPager.setAdapter(integralAdapter);
                // auto-scroll the integral pager every 3 seconds
                if (timer != null) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the timer's thread. It counts only while
                            // fragment.isCreateView is true, and it hands the page change to the
                            // handler so the view is updated on the handler's looper. With three
                            // pages, the fourth tick makes count 4 and shows page 4 % 3 = 1.
                            if (fragment.isCreateView) {
                                count++;
                                handler.post(() -> {
                                    try {
                                        integralHolder.b.viewPager.setCurrentItem(count % viewList
                                                .size());
                                    } catch (Exception e) {
                                        Timber.e(e);
                                    }
                                });
                            }
                        }
                    }, 3000, 3000);
                }
            } else {
                integralAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BannerViewHolder extends MyViewHolder<QuestionBanner> {
        public BannerViewHolder(QuestionBanner root) {
            super(root);
        }
    }

    /**
     * A fixed grid of eight menu slots, four per row, inflated once so that binding only toggles
     * visibility.
     */
    class Menu1ViewHolder extends MyViewHolder<ItemQuestion1Menu1Binding> {

        List<ItemQuestion1Menu1SubBinding> views = new ArrayList<>();

        public Menu1ViewHolder(ItemQuestion1Menu1Binding binding) {
            super(binding);
            LinearLayout layoutLine1 = b.layoutLine1;
            LinearLayout layoutLine2 = b.layoutLine2;
            // Slots 0 to 3 go into the first row and slots 4 to 7 into the second. Each slot's
            // content starts invisible until show selects it.
            for (int i = 0; i < 8; i++) {
                if (i < 4) {
                    layoutLine1.setVisibility(View.VISIBLE);
                    ItemQuestion1Menu1SubBinding view = DataBindingUtil.inflate(LayoutInflater.from
                            (fragment.getContext()), R.layout.item_question_1_menu1_sub, layoutLine1, false);
                    views.add(view);
                    view.layout2.setVisibility(View.INVISIBLE);
                    layoutLine1.addView(view.getRoot());
                } else {
                    layoutLine2.setVisibility(View.VISIBLE);
                    ItemQuestion1Menu1SubBinding view = DataBindingUtil.inflate(LayoutInflater.from
                            (fragment.getContext()), R.layout.item_question_1_menu1_sub, layoutLine2, false);
                    views.add(view);
                    view.layout2.setVisibility(View.INVISIBLE);
                    layoutLine2.addView(view.getRoot());
                }
            }
        }

        /**
         * Hides both rows but only makes slot content INVISIBLE, not GONE. A partly filled row
         * therefore keeps the space of its empty slots, and the shown slots stay in their grid
         * columns.
         */
        public void reset() {
            b.layoutLine1.setVisibility(View.GONE);
            b.layoutLine2.setVisibility(View.GONE);
            for (ItemQuestion1Menu1SubBinding view : views) {
                view.layout2.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Reveals the row for the index and that slot's content, then returns the slot's binding.
         * With five entries, row one is full and row two shows slot 4, while slots 5 to 7 stay
         * invisible. Indexes outside 0 to 7 return null.
         */
        public ItemQuestion1Menu1SubBinding show(int index) {
            if (index >= 0 && index < 4) {
                b.layoutLine1.setVisibility(View.VISIBLE);
                ItemQuestion1Menu1SubBinding view = views.get(index);
                view.layout2.setVisibility(View.VISIBLE);
                return view;
            } else if (index >= 4 && index < 8) {
                b.layoutLine2.setVisibility(View.VISIBLE);
                ItemQuestion1Menu1SubBinding view = views.get(index);
                view.layout2.setVisibility(View.VISIBLE);
                return view;
            }
            return null;
        }
    }

    /**
     * One row of four slots with three dividers between them, added in the order slot, divider,
     * slot, divider, slot, divider, slot.
     */
    class Menu2ViewHolder extends MyViewHolder<ItemQuestion1Menu2Binding> {

        List<ItemQuestion1Menu2SubBinding> views = new ArrayList<>();
        List<ItemQuestion1Menu2SubSplitBinding> viewSplits = new ArrayList<>();

        public Menu2ViewHolder(ItemQuestion1Menu2Binding binding) {
            super(binding);
            // Only the first three slots get a divider after them, so the list of dividers has one
            // fewer entry than the list of slots.
            for (int i = 0; i < 4; i++) {
                ItemQuestion1Menu2SubBinding view = DataBindingUtil.inflate(LayoutInflater.from
                        (fragment.getContext()), R.layout.item_question_1_menu2_sub,
                        b.layoutLine, false);
                views.add(view);
                view.layout2.setVisibility(View.INVISIBLE);
                b.layoutLine.addView(view.getRoot());
                if (i < 3) {
                    ItemQuestion1Menu2SubSplitBinding split = DataBindingUtil.inflate(LayoutInflater.from
                            (fragment.getContext()), R.layout.item_question_1_menu2_sub_split, b.layoutLine, false);
                    viewSplits.add(split);
                    split.viewSplit.setVisibility(View.VISIBLE);
                    b.layoutLine.addView(split.getRoot());
                }
            }
        }

        /**
         * Unlike the first menu, slots and dividers are set GONE here, so unused ones collapse
         * instead of keeping their space.
         */
        public void reset() {
            b.layoutLine.setVisibility(View.GONE);
            for (ItemQuestion1Menu2SubBinding view : views) {
                view.layout2.setVisibility(View.GONE);
            }
            for (ItemQuestion1Menu2SubSplitBinding split : viewSplits) {
                split.viewSplit.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the slot and the divider before it, so dividers appear only between shown slots.
         * For two entries that is slot 0, divider 0 and slot 1. Indexes 4 and above return null.
         */
        public ItemQuestion1Menu2SubBinding show(int index) {
            if (index >= 0 && index < 4) {
                b.layoutLine.setVisibility(View.VISIBLE);
                ItemQuestion1Menu2SubBinding view = views.get(index);
                view.layout2.setVisibility(View.VISIBLE);
                if (index > 0) {
                    viewSplits.get(index - 1).viewSplit.setVisibility(View.VISIBLE);
                }
                return view;
            }
            return null;
        }
    }

    /**
     * Shows the banner only when the list has entries and both the binding and its banner view
     * exist; otherwise the whole header is hidden. Slides change every 2000 ms, and each image is
     * drawn by GlideImageLoader.
     */
    private void setBanner(QuestionBanner binding, List<BannerBean> bannerBeanList) {
        if (bannerBeanList.size() > 0 && binding != null && binding.banner != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.banner.setImages(bannerBeanList).setImageLoader(new GlideImageLoader()).setDelayTime(2000).start();
            // The click index is used to look up the entry in the same bannerBeanList that was
            // handed to setImages.
            binding.banner.setOnBannerListener(i -> {
                BannerBean bean = bannerBeanList.get(i);
                // Tracking depends only on is_listened being 1 and happens regardless of which
                // navigation branch follows.
                if (bean.getIs_listened() == 1) {
                    SensorsUtils.track("entry_activity", new String[]{"element_name", "ads_name"},
                            new Object[]{"题库首页banner入口",
                            DataUtil.getStrValue(bean::getName)});
                }
                // Navigation takes the first match. A positive VIP course id opens the VIP page;
                // failing that, a non-null, non-zero course id opens the product detail; failing
                // that, a non-empty URL opens a web view. A banner with none of these does nothing
                // on click.
                if (bean.getVip_course_id() > 0) {
                    Routerfit.register(RouterApi.class).launchShiCaoVipActivity(0, bean.getVip_course_id());
                } else if (bean.getCourse_id() != null && bean.getCourse_id() != 0) {
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(bean.getCourse_id(), 2,
                            QuestionSubFragment.PAGE_TITLE, QuestionSubFragment.PAGE_ID);
                } else if (CommonUtil.isNotEmptyStr(bean.getUrl())) {
                    Routerfit.register(RouterApi.class).launchWebView(bean.getUrl());
                }
            });
        } else {
            if (binding != null) {
                binding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expects path to be a BannerBean, because setBanner gives the banner a list of them. The
     * image loads with the application context rather than the one passed in.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerBean bannerBean = (BannerBean) path;
            Glide.with(App.getApp()).load(CommonUtil.getImageUrl(bannerBean.getCover_url(), 8060)).into(imageView);
        }
    }

    /**
     * Fills one first-menu slot and sets its click handler. A null binding, which show returns for
     * entries past the eighth, is ignored.
     */
    private void handleMenu1(ItemQuestion1Menu1SubBinding binding, QuestionMenuItemEntity itemEntity) {
        if (binding == null) {
            return;
        }
        binding.tvTitle1.setText(itemEntity.title);
        // An icon resource of zero leaves whatever icon the slot already shows.
        if (itemEntity.iconRes != 0) {
            binding.ivIcon1.setImageResource(itemEntity.iconRes);
        }
        // The badge is shown only for the "VIP押题" title and hidden for every other title, so a
        // recycled slot does not keep it.
        binding.textVip1.setVisibility("VIP押题".equals(itemEntity.title) ? View.VISIBLE : View.GONE);
        binding.layoutItem1.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                String title = itemEntity.title;
                // Routes on the entry's title string, and a title not listed here does nothing.
                // The three catalog cases differ only in the two flags and the type code passed;
                // all three pass page 1 and the entry's contents.
                switch (title) {
                    case "章节练习":
                        Routerfit.register(RouterApi.class).launchDoQuestionCatalogActivity(title, subjectId,
                                true, true, 1, 1, itemEntity.contents);
                        break;
                    case "历年真题":
                        Routerfit.register(RouterApi.class).launchDoQuestionCatalogActivity(title, subjectId,
                                false, false, 3, 1, itemEntity.contents);
                        break;
                    case "模拟试卷":
                        Routerfit.register(RouterApi.class).launchDoQuestionCatalogActivity(title, subjectId,
                                false, false, 2, 1, itemEntity.contents);
                        break;
                    case "VIP押题":
                        // Paid entries open the catalog with type code 5. Otherwise a dialog
                        // offers the product detail page for itemEntity.courseId.
                        if (itemEntity.vipPay) {
                            Routerfit.register(RouterApi.class).launchDoQuestionCatalogActivity(title, subjectId,
                                    true, true, 5, 1, itemEntity.contents);
                        } else {
                            new MyAlertDialog(fragment.getContext())
                                    .setMessage("还未激活VIP押题，请激活后使用")
                                    .setCancelButton()
                                    .setPositiveButton("查看详情", (dialog, which) -> {
                                        Routerfit.register(RouterApi.class).launchShopDetailActivity(itemEntity
                                                .courseId, 2, "题库首页", "0102");
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }).show();
                        }
                        break;
                    case "智能题库":
                        // When isPaySmart is true, the smart question page opens with the subject
                        // name. Otherwise the dialog leads to the detail page for smartCourseId.
                        if (itemEntity.isPaySmart) {
                            Routerfit.register(RouterApi.class).launchIntelligentQuestionActivity(subjectId,
                                    itemEntity.subjectName);
                        } else {
                            new MyAlertDialog(fragment.getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("此题库为高效取证班、小白上岗班专用，请激活后使用")
                                    .setCancelButton()
                                    .setPositiveButton("查看详情", (dialog, which) -> {
                                        Routerfit.register(RouterApi.class).launchShopDetailActivity(itemEntity
                                                .smartCourseId, 2, "题库首页", "0102");
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }).show();
                        }
                        break;
                    case "万人模考":
                        // With the activity open, a logged-out user is sent to login. A logged-in
                        // user gets the web page, with subjectId and professionId in the query,
                        // only when checkBingWeiXinAndPhone returns true; otherwise nothing
                        // happens. With the activity closed, the month exam page opens.
                        if (itemEntity.examActivityOpen) {
                            //进入模考活动
                            if (!SettingUtils.getLoginState()) {
                                Routerfit.register(RouterApi.class).skipLoginWithWeiXinActivity();
                            } else if (CommonUtil.checkBingWeiXinAndPhone()) {
                                Routerfit.register(RouterApi.class).launchWebView(CommonConstant.HOST_API + "/public/wxpub/page/monthly/index.html?subjectId=" + subjectId + "&professionId=" + professionId);
                            }
                        } else {
                            Routerfit.register(RouterApi.class).launchExamMonthMainActivity();
                        }
                        break;
                    case "每日一练":
                        Routerfit.register(RouterApi.class).launchExamDayMainActivity(subjectId);
                        SensorsUtils.trackKeyClick(getDefaultKeyClick("每日一练").get());
                        break;
                }
            }
        });
    }

    /**
     * Fills one second-menu slot and uses the icon as the slot background. For the four drawables
     * checked below it also sets a matching title color; any other icon leaves the current text
     * color unchanged.
     */
    private void handleMenu2(ItemQuestion1Menu2SubBinding binding, QuestionMenuItemEntity itemEntity) {
        if (binding == null) {
            return;
        }
        binding.tvTitle1.setText(itemEntity.title);
        if (itemEntity.iconRes != 0) {
            binding.layoutItem1.setBackgroundResource(itemEntity.iconRes);
            if (itemEntity.iconRes == R.drawable.question_ic_wrong) {
                binding.tvTitle1.setTextColor(0xffE14966);
            } else if (itemEntity.iconRes == R.drawable.question_ic_star) {
                binding.tvTitle1.setTextColor(0xffF86237);
            } else if (itemEntity.iconRes == R.drawable.ic_smart_answer) {
                binding.tvTitle1.setTextColor(0xffFC980A);
            } else if (itemEntity.iconRes == R.drawable.ic_free_read) {
                binding.tvTitle1.setTextColor(0xff4B970E);
            }
        }
        binding.layoutItem1.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Routes on the title. Titles not listed do nothing.
                switch (itemEntity.title) {
                    case "错题本":
                        // The mistake book and favorites open the same activity, with mode 1 or 2
                        // and the four values from questionEntity. They return without action when
                        // questionEntity is null.
                        if (itemEntity.questionEntity == null) {
                            return;
                        }
                        Routerfit.register(RouterApi.class).launchStarQuestionActivity(1, subjectId,
                                itemEntity.questionEntity.chapterExercise, itemEntity.questionEntity.simulatedTestPaper,
                                itemEntity.questionEntity.overYearsQuestions,
                                itemEntity.questionEntity.vipGuaranteedQuestion);
                        break;
                    case "收藏":
                        if (itemEntity.questionEntity == null) {
                            return;
                        }
                        Routerfit.register(RouterApi.class).launchStarQuestionActivity(2, subjectId,
                                itemEntity.questionEntity.chapterExercise, itemEntity.questionEntity.simulatedTestPaper,
                                itemEntity.questionEntity.overYearsQuestions,
                                itemEntity.questionEntity.vipGuaranteedQuestion);
                        break;
                    case "答疑":
                        // The provider decides the outcome through callbacks. hasAccess opens the
                        // solution page, connectService opens launchKeFuActivity with the given
                        // service id, and unSelectSubject does nothing.
                        Routerfit.register(ServiceApi.class).getSolutionServiceProvider().execute(fragment.getContext
                                (), new ISolutionServiceProvider.SolutionCallback() {
                            @Override
                            public void hasAccess() {
                                Routerfit.register(RouterApi.class).skipSolutionActivity("QuestionSubVM");
                            }

                            @Override
                            public void connectService(int serviceId) {
                                Routerfit.register(RouterApi.class).launchKeFuActivity(serviceId, 1);
                            }

                            @Override
                            public void unSelectSubject() {

                            }
                        });
                        break;
                    case "讲义":
                        // Looks up the profession for the subject and opens the group page only
                        // when a profession is found.
                        IdNameEntity idNameEntity = ProfessionUtils.getProfessionIdBySubjectId(subjectId);
                        if (idNameEntity != null) {
                            Routerfit.register(RouterApi.class).launchKeFuGroupActivity(idNameEntity.getId());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds one live row and appends it to layoutColumn. The state comes from comparing
     * current_time with begin_time and end_time, and each state sets its own button image, tip,
     * time color and title-bar color. For example, with begin 100, end 200 and current 150, the
     * middle branch applies and the tip reads "正在直播". At or after the end, the time divider is
     * hidden as well.
     */
    private void addLiveView(LinearLayout layoutColumn, LiveAndrRecommendEntity.LivesBean livesBean, int index) {
        ItemQuestion1LiveSubHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (fragment.getContext()), R.layout.item_question_1_live_sub_home, layoutColumn, false);
        // Only the first row hides the divider above it, and it uses INVISIBLE so the row keeps
        // the same height.
        binding.viewSplit.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        if (livesBean.getCurrent_time() < livesBean.getBegin_time()) {
            binding.imgBtn.setVisibility(View.VISIBLE);
            binding.imgBtn.setImageResource(R.mipmap.img_yuyue);
            binding.textTip.setVisibility(View.GONE);
            binding.imgTip.setVisibility(View.VISIBLE);
            binding.time.setTextColor(App.getSafeColor(R.color.textTime));
            binding.viewSplitTime.setVisibility(View.VISIBLE);
            binding.viewSplitTitle.setBackgroundColor(0xffF24029);
        } else {
            if (livesBean.getCurrent_time() < livesBean.getEnd_time()) {
                binding.imgBtn.setVisibility(View.VISIBLE);
                binding.imgBtn.setImageResource(R.mipmap.img_guankan);
                binding.textTip.setVisibility(View.VISIBLE);
                binding.imgTip.setVisibility(View.GONE);
                binding.textTip.setText("正在直播");
                binding.time.setTextColor(App.getSafeColor(R.color.textTime));
                binding.viewSplitTime.setVisibility(View.VISIBLE);
                binding.viewSplitTitle.setBackgroundColor(0xffF24029);
            } else {
                binding.imgBtn.setVisibility(View.VISIBLE);
                binding.imgBtn.setImageResource(R.mipmap.img_huikan);
                binding.textTip.setVisibility(View.VISIBLE);
                binding.imgTip.setVisibility(View.GONE);
                binding.textTip.setText("直播已结束");
                binding.time.setTextColor(App.getSafeColor(R.color.textHint));
                binding.viewSplitTime.setVisibility(View.GONE);
                binding.viewSplitTitle.setBackgroundColor(0xffff9000);
            }
        }
        // The time text joins the begin time formatted with month, day and clock, the end time as
        // "-HH:mm", and " | ". It then adds subscribe_count with a suffix chosen by the same
        // three-way comparison as above.
        StringBuilder s = new StringBuilder();
        s.append(TimeUtil.getTimeStr("MM月dd日 HH:mm", (int) livesBean.getBegin_time()));
        s.append(TimeUtil.getTimeStr("-HH:mm", (int) livesBean.getEnd_time()));
        s.append(" | ");
        if (livesBean.getCurrent_time() < livesBean.getBegin_time()) {
            s.append(livesBean.getSubscribe_count());
            s.append("人预约");
        } else {
            if (livesBean.getCurrent_time() < livesBean.getEnd_time()) {
                s.append(livesBean.getSubscribe_count());
                s.append("人观看");
            } else {
                s.append(livesBean.getSubscribe_count());
                s.append("人看过");
            }
        }
        binding.time.setText(s.toString());
        binding.tvTitle.setText(DataUtil.castString(livesBean.getVideo_name()));
        binding.tvSubTitle.setText(DataUtil.castString(livesBean.getProfile()));
        binding.layout2.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the live page for this row's live id; the listener captures livesBean, so
                // each row opens its own entry.
                Routerfit.register(RouterApi.class).skipLiveActivity(livesBean.getLive_id(), true);
            }
        });
        layoutColumn.addView(binding.getRoot());
    }

    /**
     * Builds one recommendation row: a cover with a default placeholder while it loads, the title,
     * the price, and a count built from getStatistics with a trailing "人".
     */
    private void addRecommendView(int index, LinearLayout layoutColumn, LiveAndrRecommendEntity.RecommendBean
            recommendBean) {
        ItemQuestion1RecommendSubBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment
                .getContext()), R.layout.item_question_1_recommend_sub, layoutColumn, false);
        Glide.with(App.getApp()).load(CommonUtil.getImageUrl(recommendBean.getCover_url(), 8060)).apply
                (RequestOptions.bitmapTransform(GlideUtils.createFitCenterTopCorner5dp()).placeholder(R.drawable
                        .bg_default_cover)).into(binding.ivCover);
        binding.tvTitle.setText(recommendBean.getCourse_name());
        // An is_free of "1" drops the currency sign and shows "免费" instead of the price. Any other
        // value, including null, shows the formatted price.
        binding.tvMoneyUnit.setText("1".equals(recommendBean.getIs_free()) ? "" : "￥");
        binding.tvMoney.setText("1".equals(recommendBean.getIs_free()) ? "免费" : CommonUtil.getPriceText
                (recommendBean.getPrice()));
        binding.tvPeopleNum.setText(CommonUtil.getOverTenThousandText2(recommendBean.getStatistics()) + "人");
        // The original price is shown only when DataUtil.castInt gives more than zero. The text is
        // set in either case.
        binding.tvMoneyOriginal.setVisibility(DataUtil.castInt(recommendBean.getInitial_price()) > 0 ? View.VISIBLE :
                View.GONE);
        binding.tvMoneyOriginal.setText(String.format("￥%s", (CommonUtil.getPriceText(DataUtil.castInt(recommendBean
                .getInitial_price())))));
        // The strike-through flag is OR-ed into the existing paint flags so other paint settings
        // survive, and invalidate makes the view redraw with it.
        binding.tvMoneyOriginal.getPaint().setFlags(binding.tvMoneyOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvMoneyOriginal.invalidate();
        binding.layout2.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tracks the click with the course name as the content, then opens the detail page
                // for the recommendation's id with type code 1.
                SensorsUtils.trackKeyClick(getDefaultKeyClick("推荐内容-题库首页",
                        DataUtil.getStrValue(recommendBean::getCourse_name)).get());
                Routerfit.register(RouterApi.class).launchShopDetailActivity(recommendBean.getId(), 1, "题库首页",
                        "0102");
            }
        });
        layoutColumn.addView(binding.getRoot());
    }

    class LiveViewHolder extends MyViewHolder<ItemQuestion1LiveHomeBinding> {

        public LiveViewHolder(ItemQuestion1LiveHomeBinding binding) {
            super(binding);
        }
    }

    class RecommendViewHolder extends MyViewHolder<ItemQuestion1RecommendBinding> {

        public RecommendViewHolder(ItemQuestion1RecommendBinding binding) {
            super(binding);
        }
    }

    class IntegralViewHolder extends MyViewHolder<ItemQuestion1IntegralBinding> {

        public IntegralViewHolder(ItemQuestion1IntegralBinding binding) {
            super(binding);
        }
    }

    /**
     * Uses the same text for both the key name and the key content.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String content) {
        return getDefaultKeyClick(content, content);
    }

    /**
     * Builds the tracking map from the page title, the profession and subject names looked up from
     * subjectId, and the given name and content. The name lookups go through DataUtil.getStrValue
     * suppliers because the profession lookup can return null, as the handout case checks.
     */
    public MapBuilder<String, Object> getDefaultKeyClick(String name, String content) {
        return new MapBuilder<String, Object>()
                .put("subject", QuestionSubFragment.PAGE_TITLE)
                .put("product_major", DataUtil.getStrValue(() -> ProfessionUtils.getProfessionIdBySubjectId
                        (subjectId).getName()))
                .put("product_subject", DataUtil.getStrValue(() -> ProfessionUtils.getSubjectById(subjectId)
                        .getName()))
                .put("key_name", name)
                .put("key_content", content);
    }
}
