/*
 * Product detail screen for three kinds of product: video courses (productType 1), question banks
 * (2) and books (3). The base activity delivers the loaded detail to handleData and
 * handleBottomLayout, while loadPriceView observes the same detail to fill the header.
 * handleBottomLayout picks one bottom action bar by priority: the practical-VIP case first, then
 * points exchange, then comment and share buttons plus per-type purchase buttons. For courses,
 * playback goes through a selectable delivery line that can keep the URL, swap its domain, or
 * fetch a fresh stream address. Fetched addresses are cached per line and video in the static
 * vidLineMap, and the chosen line is held in the static currentLineDomain. The activity also hosts
 * the photo-picking helper, whose results reach the question popup through the shared
 * takePhotoResult value.
 */
package com.taltaro.module_course.ui.course.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.aliyun.vodplayerview.view.interfaces.LineAction;
import com.aliyun.vodplayerview.view.speed.SpeedView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.gyf.immersionbar.ImmersionBar;
import com.player.view.ViewStateCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.ActivityCallback;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.entity.AddSolutionResultEntity;
import com.taltaro.lib_common.entity.CommentEntity;
import com.taltaro.lib_common.entity.QuestionReqEntity;
import com.taltaro.lib_common.entity.ShopInfo;
import com.taltaro.lib_common.entity.cache_entity.IdNameEntity;
import com.taltaro.lib_common.function.Consumer;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.ListUtil;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.TimeUtil;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.AddQuestionPopupWindow;
import com.taltaro.lib_common.view.MyAlertDialog;
import com.taltaro.lib_common.view.SharePopupWindow;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.databinding.IncludeActivityDetailMainBlackBinding;
import com.taltaro.module_course.http.ApiInterface;
import com.taltaro.module_course.http.course.CourseBook;
import com.taltaro.module_course.http.course.CourseCrackShare;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.http.course.CourseDetailIntegral;
import com.taltaro.module_course.http.course.CourseDomain;
import com.taltaro.module_course.http.course.CourseShareActiveResult;
import com.taltaro.module_course.http.request.course.CourseShareActiveReq;
import com.taltaro.module_course.http.request.course.VideoHlsRep;
import com.taltaro.module_course.http.request.course.VideoHlsReq;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnUploadReq;
import com.taltaro.module_course.ui.couse_homepage.CourseApi;
import com.taltaro.module_course.ui.crack.ShareCrackActivePopupWindow;
import com.taltaro.module_course.ui.crack.ShareCrackPopupWindow;
import com.taltaro.module_course.widget.BuyPopupWindow;
import com.taltaro.module_course.widget.IntegralBuyPopup;
import com.taltaro.module_course.widget.ShicaoBuyPopup;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the buy-popup callback so the book specification popup can write the chosen option
 * back through setTextChoose. It also implements the photo helper's result and permission
 * listeners, so capture results and permission checks come back through this activity.
 */
public class MainDetailActivity extends DetailBaseActivity implements BuyPopupWindow.BuyPopupWindowOperate,TakePhoto.TakeResultListener, InvokeListener{


    /**
     * Entry source, read from the "from" intent extra with a default of 2. Value 2 shows the cart
     * entry and the add-to-cart/buy pair. Value 1 shows the related-link entry and the "付款激活"
     * button, which pays with isActive set to true.
     */
    private int from = 2 ;

    /**
     * Set only when invoke reports that permission is still pending (WAIT).
     * onRequestPermissionsResult hands it back so the pending photo call can resume.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto. takePhotoFromCamera and takePhotoFromGallery read this field
     * directly, so they depend on onCreate having already created it.
     */
    private TakePhoto takePhoto;
    /**
     * Built once on the first showPopup call and then reused, so later openings keep the same
     * instance and the detail object it was given.
     */
    private BuyPopupWindow popupWindow;

    /**
     * Cache for the multi-share data. The first handleActivityShare call fills it, later calls
     * reuse it, and clearCourseCrackShare empties it so the next call fetches it again.
     */
    private CourseCrackShare crackShare;
    private String sourcePageTitle;
    private String sourcePageId ;
    private NestedScrollView scrollView ;
    /**
     * Minimum height of the tab content container. It only grows, so switching to a shorter tab
     * does not make the page collapse and jump.
     */
    private int minHeight = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo helper is created and given the saved state before the base class's onCreate
        // runs, so the helper already exists for anything that base setup triggers.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_main);

        // The source page title and id are only stored here; track() sends them as the page-view
        // event's source fields.
        sourcePageTitle = getIntent().getStringExtra("sourcePageTitle") ;
        sourcePageId = getIntent().getStringExtra("sourcePageId") ;
        scrollView = findViewById(R.id.nestedScrollView) ;

        // The back arrow goes through onBackPressed so that leaving full screen and the catalog's
        // own back handling take effect before the activity closes.
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView textMenu = findViewById(R.id.text_menu);
        textMenu.setText("帮助");
        // The help menu opens the web view at HELP_URL and records a key click whose name and
        // content are both "帮助".
        textMenu.setOnClickListener(v -> {
            Routerfit.register(RouterApi.class).launchWebView(HELP_URL);
            SensorsUtils.trackKeyClick(getDefaultKeyClick("帮助").get());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Read after the views are wired but before bindServiceCompleted, so any detail handling
        // started from there sees the right entry source.
        from = getIntent().getIntExtra("from", 2) ;

        bindServiceCompleted();
    }

    /**
     * 页面重新启动时刷新
     */
    @Override protected void onResume() { super.onResume(); GlobalInit.getAppVM().refreshPayPage.removeObservers(this); GlobalInit.getAppVM().refreshPayPage.observe(this, value -> requestDetail()); }

    @Override
    protected void bindServiceCompleted() { super.bindServiceCompleted();

    }

    /**
     * 根据课程类型分配Fragment
     */
    @Override
    protected void initFragment() {
        super.initFragment();
        // Courses get three tabs and open on the catalog. Question banks and books get two tabs
        // and open on the detail. Any other productType adds no fragment here and leaves the title
        // unset.
        if(productType == 1) { setTitle("课程详情");
            fragmentList.add(new DetailFragment());
            fragmentList.add(new VideoCatalogFragment("课程详情"));
            fragmentList.add(new CommentFragment());
            detailViewModel.selectFragment(FragmentType.CATALOG);

        } else if(productType == 2) { setTitle("题库资料");
            fragmentList.add(new DetailFragment());
            fragmentList.add(new CommentFragment());
            detailViewModel.selectFragment(FragmentType.DETAIL);

        } else if(productType == 3) { setTitle("书籍资料");
            fragmentList.add(new DetailFragment());
            fragmentList.add(new CommentFragment());
            detailViewModel.selectFragment(FragmentType.DETAIL);
        }
        // When the product is itself the practical-VIP course (its id equals shicaoCourseId), the
        // title becomes the VIP name plus "会员". If dataDetail is still null, the per-type title
        // set above stays.
        if(dataDetail != null && dataDetail.getShicaoCourseId() != null && dataDetail.getId() == dataDetail.getShicaoCourseId()) {
            setTitle(String.format("%s会员", DataUtil.castString(dataDetail.getVipCourseName())));

        }
    }

    /**
     * Two instances of the same answer/share/rating bar layout. blackScrollBinding sits in the
     * scroll content and is filled before any video plays. blackVideoBinding sits under the player
     * and is filled on the first playVideo, which also hides the scroll copy.
     */
    private IncludeActivityDetailMainBlackBinding blackScrollBinding;
    private IncludeActivityDetailMainBlackBinding blackVideoBinding;

    @Override
    protected void initView() {
        super.initView();
        LinearLayout layout_video = findViewById(R.id.layout_video);

        LinearLayout linearLayoutVideoContent = findViewById(R.id.layout_video_black);
        // The layout is inflated with attachToRoot set to false and then added explicitly, so the
        // caller chooses where it goes.
        blackVideoBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.include_activity_detail_main_black, linearLayoutVideoContent, false);
        linearLayoutVideoContent.addView(blackVideoBinding.getRoot());

        LinearLayout linearLayoutContent = findViewById(R.id.layout_scroll);
        blackScrollBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.include_activity_detail_main_black, linearLayoutContent, false);
        // Inserted at index 1, making it the second child of the scroll layout instead of the
        // last.
        linearLayoutContent.addView(blackScrollBinding.getRoot(), 1);
        // The player is initialised with layout_video as its host container.
        playerView.init(this, 60000, layout_video);
        // Full screen switches to a transparent status bar, and leaving full screen restores the
        // screen's normal status bar through setStatusBarColor.
        playerView.setStateCallback(new ViewStateCallback() {
            @Override
            public void fullScreen() {
                ImmersionBar.with(MainDetailActivity.this).reset().transparentStatusBar().init();
            }

            @Override
            public void exitFullScreen() {
                setStatusBarColor();
            }
        });
        // Registers the header observer once here, so the title and price are redrawn on every
        // later detail emission, including reloads.
        loadPriceView();

        // Every click is recorded by the auto-track helper, including clicks stopped early by the
        // bound-account check. The customer-service page is opened only when a detail is loaded.
        findViewById(R.id.img_kefu_xuanfu).setOnClickListener(v -> {
            if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }

            SensorsUtils.trackKeyClick(getDefaultKeyClick("领讲义（悬浮窗）").get());
            if (dataDetail != null) Routerfit.register(RouterApi.class).launchKeFuActivity(dataDetail.getSubjectId(), 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Closing hides the floating entry and stores false under a per-course key. For course 42
        // the key is "key_course_xuanfu_42", which setTabSelection reads back.
        findViewById(R.id.img_kefu_xuanfu_close).setOnClickListener(v -> {
            findViewById(R.id.layout_xuanfu).setVisibility(View.GONE);
            if(dataDetail != null) {
                KVUtils.put(String.format("%s_%s", "key_course_xuanfu", dataDetail.getId()), false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Latch kept across scroll callbacks. Load-more fires once per approach to the bottom,
            // and the latch resets only when the user scrolls back out of the 80-pixel band.
            boolean isBottom = false ;

            @Override public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldX, int oldY) {
                BaseFragment fragment = findFragment(FragmentType.COMMENT) ;

                // Scrollable range is the content height minus the viewport height. For example,
                // content of 3000 and a viewport of 1800 give 1200; at scrollY 1150 the remaining
                // distance sub is 50, which falls inside [0, 80) and triggers loading.
                int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight() ; //scrollView可滚动的高度
                int sub = scrollViewMeasuredHeight - scrollY ;

                if(sub < 80  && sub >= 0 && !isBottom) {
                    isBottom = true;
                    Timber.i( "BOTTOM SCROLL");

                    // Requiring scrollY > 0 stops a page whose content barely exceeds the viewport
                    // from loading at rest. The comment tab must be visible, and the cast relies
                    // on the COMMENT fragment being a CommentFragment.
                    if(fragment != null && scrollY > 0 && !isDestroyed() && fragment.isVisible()) {
                        //加载评论 只在Comment Fragment可显示时
                        ((CommentFragment) fragment).triggerLoadMore();

                        // Stops the current nested scroll right after load-more is triggered.
                        scrollView.stopNestedScroll();
                    }

                } else { isBottom = false; }
            }
        });
        // The speed menu only records analytics. Only 0.8, 1.25, 1.5 and 2.0 are tracked, and any
        // other item records nothing.
        playerView.setOnMenuClick(new SpeedView.onMenuItemClickListener() {
            @Override
            public void onMenuClick(SpeedView.MenuItem item) {
                if(item == SpeedView.MenuItem.ZEROEIGHT) {
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("0.8倍").get());

                } else if(item == SpeedView.MenuItem.OneQuartern) {
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("1.25倍").get());

                } else if(item == SpeedView.MenuItem.OneHalf) {
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("1.5倍").get());

                } else if(item == SpeedView.MenuItem.Twice) {
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("2.0倍").get());
                }
            }

            @Override public void onHide() { }
        });
    }

    @Override
    public void setTitle(CharSequence title) { TextView titleView = findViewById(com.taltaro.lib_common.R.id.title);
        titleView.setText(title);
    }

    @Override
    public void setTabSelection(FragmentType type) {

        // Uses the height of the tab content currently shown, before the base class switches tabs.
        // For example, with a 2000-pixel screen and 130dp equal to 390 pixels, content of 2500
        // sets minHeight to 1610; a later 900-pixel tab does not lower it.
        FrameLayout fragment = findViewById(R.id.fragment);
        int fragmentHeight = fragment.getHeight() ;
        if(fragmentHeight > minHeight) {
            if(fragmentHeight > ScreenUtils.getScreenH()) {     //高度超过屏幕高度时，最小高度取屏幕高度减去130dp
                minHeight = ScreenUtils.getScreenH() - ScreenUtils.dip2px(130) ;
            } else { minHeight = fragmentHeight; }
            fragment.setMinimumHeight(minHeight);
        }

        try {
            // The floating entry shows only on the catalog tab and only if it was not closed for
            // this course; the stored default is true. If dataDetail is null, getId throws, the
            // catch logs it and the visibility is left as it was.
            boolean isShowXuanFu = (boolean) KVUtils.get(String.format("%s_%s", "key_course_xuanfu", dataDetail.getId()), true);
            findViewById(R.id.layout_xuanfu).setVisibility(isShowXuanFu && type == FragmentType.CATALOG ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Timber.e(e, "悬浮窗显示失败");
        }

        super.setTabSelection(type);
    }

    @Override protected void handleData(CourseDetail data) {
        // Runs first so the line list, with its default entry, is ready before any playVideo call
        // reads currentLineDomain.
        initLineDomains(data);

        // Hidden on every load, so only the qualifying book branch below shows the book chooser
        // again.
        findViewById(R.id.layout_book_choose).setVisibility(View.GONE);

        // A currentVideoPlayId of 0 means nothing has played yet. After playback starts, playVideo
        // manages the bar under the player instead of this one.
        if(currentVideoPlayId == 0) { handleLayoutBlack(data, blackScrollBinding); }
        if(productType == 1) {
            // A new progress handler is created for each course detail load and bound to the
            // player. The rating button and the comment-count checks read it.
            progressHandler = new VideoProgressHandler(this, courseId);
            progressHandler.setPlayerView(playerView);

        } else if(productType == 3 && data.getIntegralExchange() == null         //书籍的其他状态
                && (data.getShicaoCourseId() == null || data.getShicaoCourseId() != data.getId())) {

            // Books without points exchange that are not tied to a practical-VIP course get a
            // specification chooser with a freight line.
            findViewById(R.id.layout_book_choose).setVisibility(View.VISIBLE);
            // A freight text of exactly "0" is shown as "免费"; any other value is shown as the
            // formatted price.
            String freight = CommonUtil.getPriceText(data.getFreight());    //获取邮费
            ((TextView) findViewById(R.id.text_fare)).setText(String.format("运费  快递运费：￥%s", "0".equals(freight) ? "免费" : freight));

            findViewById(R.id.layout_choose).setOnClickListener(v -> {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                // Mode 1 opens the specification popup from the chooser row. The bottom book
                // buttons use mode 2.
                showPopup(1);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });    //选择按钮
        }

        // Sent after every handleData call, so a reload triggered by refreshPayPage sends the
        // page-view event again.
        track();
    }

    /**
     * 初始化线路节点
     */
    private void initLineDomains(CourseDetail data) {
        // Lines are only set up when the user has access to the course, the player exists, and the
        // detail carries a domain list at all.
        if(data == null) return ;
        if(!isActiveCondition(data)) return ;
        if(playerView == null) return ;
        if(data.getDomains() == null) return ;
        if(data.getDomains().isEmpty()) {   //处理domains不存在的情况
            // An empty list gets one fallback type-1 domain, so the player always offers one
            // alternative line besides the default.
            CourseDomain domain = new CourseDomain();
            domain.setT(1);
            domain.setD("cdn.course-line.example");

            data.getDomains().add(domain);
        }

        //默认线路
        CourseDomain lineDefault = new CourseDomain(); lineDefault.setT(-1); lineDefault.setD("");
        // The default entry (type -1, empty domain) goes to position 0. So position 0 in the
        // player's list, and index 0 in requestDomain, always mean the default line.
        data.getDomains().add(0, lineDefault);

        // currentLineDomain is static, so a line picked earlier carries over to this load. It is
        // matched with equals, and if no entry matches, index 0, the default line, is selected.
        if(currentLineDomain == null) { currentLineDomain = lineDefault; }
        int defaultIndex = ListUtil.findFirstIndex(data.getDomains(), e -> currentLineDomain.equals(e));
        if(defaultIndex < 0) defaultIndex = 0;
        currentLineDomain = data.getDomains().get(defaultIndex);
        playerView.setLineDomains(ListUtil.map(data.getDomains(), e -> e), defaultIndex);
    }

    /**
     * 处理答疑、分享、视频评分布局 (solution_config为1：有答疑 | 展示分享活动 | 已开通)
     */
    private void handleLayoutBlack(CourseDetail data, IncludeActivityDetailMainBlackBinding binding) {

        // Only courses fill this bar. For other product types the binding is left as inflated.
        if(productType == 1) {
            boolean hasSolution = DataUtil.castInt(data.getSolutionConfig()) == 1;
            boolean isShowShare = isShowShare(data) ;
            boolean active = isActiveCondition(data, true) ;

            // The bar shows when any one of answering, sharing or access applies. When none
            // applies it stays hidden and nothing below is wired.
            binding.layoutBlack.setVisibility((isShowShare || hasSolution) || active ? View.VISIBLE :  View.GONE);
            if(binding.layoutBlack.getVisibility() == View.GONE) return;

            if(hasSolution) {
                binding.layoutDayi.setVisibility(View.VISIBLE);

                // When the share entry is also shown, the answer label is hidden and only the icon
                // remains.
                if(isShowShare) { binding.textDayi.setVisibility(View.GONE);
                } else { binding.textDayi.setVisibility(View.VISIBLE); }

                // The ask flow checks the bound account, then requires a selected video, then runs
                // the solution service provider. The account is checked again in its callback
                // before goSolution opens the question popup.
                final View.OnClickListener goSolution = v -> {
                    if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                    if(currentVideoPlayId <= 0) { T.show("请选择对应视频后提问"); SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("提问（小图标）", "").get());

                    Routerfit.register(ServiceApi.class).getSolutionServiceProvider().execute(this, new CourseSolutionServiceProvider.Listener() {
                        @Override public boolean checkIsCourse() { return true; }
                        @Override public void onServiceDone(SolutionService service) {
                            if(!CommonUtil.checkBingWeiXinAndPhone()) return;
                            goSolution();
                        }
                    });

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                };

                binding.imageDayi.setOnClickListener(goSolution);
                binding.textDayi.setOnClickListener(goSolution);

            } else { binding.layoutDayi.setVisibility(View.GONE); }


            if(isShowShare) {
                binding.layoutShare.setVisibility(View.VISIBLE);

                // getActivityShareStatus is non-null here because isShowShare already checked it.
                boolean hasShareMessage = CommonUtil.isNotEmptyStr(data.getActivityShareStatus().getShareMsg()) ;
                binding.textShareDesc.setVisibility(hasShareMessage ? View.VISIBLE : View.GONE);

                if(hasShareMessage) { binding.textShareDesc.setText(data.getActivityShareStatus().getShareMsg()); }

                View.OnClickListener listener = v -> {
                    if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                    SensorsUtils.trackKeyClick(getDefaultKeyClick("分享（小图标）", "").get());

                    handleActivityShare(data.getId(), data.getActivityShareStatus().getRankUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                };
                binding.textShareDesc.setOnClickListener(listener);
                binding.imageShare.setOnClickListener(listener);

            } else { binding.layoutShare.setVisibility(View.GONE); }

            // The rating entry shows only for users with access. The click handler repeats the
            // checks because the state can change after the bar is built.
            binding.layoutVideoComment.setVisibility(active ? View.VISIBLE : View.GONE);
            binding.layoutVideoComment.setOnClickListener(v -> {
                // A null progressHandler means no course handler was created, so the click does
                // nothing beyond being tracked.
                if(progressHandler == null) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                if(!isActiveCondition(data, true)) { T.show("请先购买"); SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                if(currentVideoPlayId <= 0) { T.show("请选择对应视频后评分"); SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                SensorsUtils.trackKeyClick(getDefaultKeyClick("本节课程评分（小图标）", "").get());

                // A missing or non-positive limit is written back as 3. With limit 3 and 3 ratings
                // already given for this video, 3 - 3 = 0, so the thank-you toast is shown and no
                // popup opens.
                if (data.getCommentLimit() == null || data.getCommentLimit() <= 0) { data.setCommentLimit(3); }
                if (data.getCommentLimit() - progressHandler.getVideoCommentCount(currentVideoPlayId) <= 0) { T.show(String.format("您已对该视频进行%s次评价，感谢", data.getCommentLimit())); SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }

                // The popup receives this video's current playback progress from the progress
                // handler, along with the current teacher and class.
                PopupComment popupComment = new PopupComment(currentVideoPlayId, courseId, progressHandler.getProgress(currentVideoPlayId), currentTeacherId, currentClassId);
                popupComment.show(getSupportFragmentManager(), "");

                // Playback pauses while the popup is open, and the destroy callback restarts it
                // however the popup closes.
                if(playerView != null) { playerView.pause(); }
                   popupComment.setDestoryCallback(() -> { if(playerView != null) { playerView.start(); } });

                // On success the popup closes and the per-video rating count goes up before the
                // event is sent. videoTime is divided by 60 and rounded up, so "150" is reported
                // as 3.
                popupComment.setCommentSuccessCallback(req -> {
                    popupComment.dismiss();
                    progressHandler.setVideoCommentCount(currentVideoPlayId);

                    SensorsUtils.track("video_evaluation", new String[] {
                                    "product_major", "product_subject", "product_name", "teacher", "class",
                                    "catalog_first_name", "catalog_second_name", "video_name",
                                    "rating_star", "evaluation_content", "evaluate_video_playback_time"},

                            new Object[] { DataUtil.getStrValue(() -> dataDetail.getProfessionName()), DataUtil.getStrValue(() -> dataDetail.getSubjectName()), DataUtil.getStrValue(() -> dataDetail.getCourseName()),
                                    DataUtil.getStrValue(() -> currentTeacherName), DataUtil.getStrValue(() -> currentClassName), DataUtil.getStrValue(() -> firstCatalogName), DataUtil.getStrValue(() -> secondCatalogName), DataUtil.getStrValue(() -> currentPlayVideoTitle),
                                    DataUtil.getIntValue(() -> DataUtil.castInt(req.commentStar)), DataUtil.getStrValue(() -> req.commentContent), DataUtil.getIntValue(() -> (int)Math.ceil(Float.parseFloat(req.videoTime) / 60f)) }
                    );
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 是否展示 “分享” 活动
     * 1. 获取分享状态为true
     * 2. 已开通该课程
     */
    private boolean isShowShare(CourseDetail data) {
        // Three conditions must hold: a share status exists, its activity flag is 1, and the user
        // has access judged on the screen's current detail, dataDetail.
        return data.getActivityShareStatus() != null && data.getActivityShareStatus().getHasActivityShare() == 1 && isActiveCondition(dataDetail, true);
    }

    /**
     * Empties the cached share data so the next handleActivityShare call fetches it again from the
     * server.
     */
    public void clearCourseCrackShare() { this.crackShare = null; }

    /**
     * 多次分享活动
     */
    private void handleActivityShare(int courseId, String rankUrl) {
        // A cached result is shown at once without a request or a progress dialog.
        if(crackShare != null) {
            new ShareCrackPopupWindow(this, courseId, crackShare, rankUrl).show();
            return ;
        }

        showProgressDialog();
        // The request is tied to this activity's lifecycle. The progress dialog is closed in
        // onComplete, and onError calls onComplete so that the error path closes it too.
        App.getRetrofit(ApiInterface.class).getCrackShare(courseId)
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<CourseCrackShare>() {
                    @Override public void onNext(CourseCrackShare courseCrackShare) {
                        if(courseCrackShare != null) {
                            // Only a non-null result is cached and shown. A null result leaves the
                            // cache empty, so the next click asks the server again.
                            crackShare = courseCrackShare;
                            new ShareCrackPopupWindow(MainDetailActivity.this, courseId, courseCrackShare, rankUrl).show();
                        }
                    }

                    @Override public void onComplete() { super.onComplete();
                        dismissProgressDialog();
                    }

                    @Override protected void onError(ApiException e) {
                        onComplete(); super.onError(e);
                    }
                });
    }

    /**
     * 附加答疑服务
     */
    final void goSolution() {
        // The question is tied to the course's subject, the course id and the video now playing.
        // Mode 4 is passed to the shared question popup.
        QuestionReqEntity req = new QuestionReqEntity("course", dataDetail.getSubjectId(), dataDetail.getId(), currentVideoPlayId);
        AddQuestionPopupWindow popup = new AddQuestionPopupWindow(4, this, req);
        popup.setPostQuestionCallBack(new AddQuestionPopupWindow.PostQuestionCallBack() {
            @Override public void success(AddSolutionResultEntity result, String courseName, String price) {
                // The success dialog is modal, with only a confirm button. It shows the reply time
                // taken from the server result.
                new MyAlertDialog(MainDetailActivity.this)
                        .setTitle("问题提交成功")
                        .setMessage(String.format("该问题将在%s小时内回复，请在“个人中心”-“我的答疑”里查看。", result.getDuration()))
                        .setCancelable(false)
                        .setPositiveButton("确定", null).show();
            }

            @Override public void failed() { popup.dismiss(); }
        });

        // Camera and gallery requests come back to this activity's photo helper, and takeSuccess
        // posts the result to the shared takePhotoResult value for the popup to pick up.
        popup.setTakePhotoCallBack(new AddQuestionPopupWindow.TakePhotoCallBack() {
            @Override public void fromCamera() { takePhotoFromCamera(); }
            @Override public void fromCapture() { takePhotoFromGallery(); }
        });
        popup.show();
    }

    /**
     * 加载价格View
     */
    private void loadPriceView() { detailViewModel.getCourseDetail().observe(this, data -> {
        ((TextView) findViewById(R.id.text_title)).setText(data.getCourseName());

        // Three header layouts. A course tied to a practical-VIP course but not the VIP course
        // itself shows a free badge, its price and its learner count. A points-exchange product
        // shows its points price and exchange count. Everything else shows the price and a
        // struck-through original price.
        ImageView imgFree = findViewById(R.id.img_shicao_vip_free);
        TextView textPrice = findViewById(R.id.text_price);
        TextView textPricePrevious = findViewById(R.id.text_price_previous);
        TextView textPeople = findViewById(R.id.text_people);

        // The free badge is reset on every emission, so it does not stay visible after the detail
        // changes branch.
        imgFree.setVisibility(View.GONE);
        if(data.getShicaoCourseId() != null && data.getShicaoCourseId() != data.getId()) {
            textPricePrevious.setVisibility(View.GONE);
            imgFree.setVisibility(View.VISIBLE);
            textPrice.setText(getPrice(data));
            textPeople.setText(String.format("%s人学过", CommonUtil.getOverTenThousandText(data.getStatistics())));

        } else if(data.getIntegralExchange() != null) {
            textPeople.setText(String.format("%s人已兑换", CommonUtil.getOverTenThousandText(DataUtil.castInt(data.getIntegralExchange().getStatistics()))));
            textPrice.setText(getScore(data.getIntegralExchange()));
            textPricePrevious.setVisibility(View.GONE);

        } else { textPeople.setText(String.format("%s人学过", CommonUtil.getOverTenThousandText(data.getStatistics())));

            textPrice.setText(getPrice(data));
            textPricePrevious.setVisibility(View.VISIBLE);
            textPricePrevious.setText(MessageFormat.format("￥{0}", CommonUtil.getPriceText(data.getInitialPrice())));
            // setFlags replaces the paint's flags with strike-through alone, and invalidate
            // redraws the text with the line through it.
            textPricePrevious.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textPricePrevious.invalidate();
        }
    });}


    /**
     * 积分兑换价格文本
     */
    public static String getScore(CourseDetailIntegral data) {
        // Null data, or data without any exchange option, gives an empty string. With 500 points
        // and money 0 the result is "500积分"; with non-zero money, "+", the formatted price and "元"
        // are appended.
        if(data == null) return "";
        CourseDetailIntegral.ExchangeInfoBean exchangeInfo = getDefaultIntegral(data);     //多规格选取其一 默认选中的

        if(exchangeInfo == null) return "" ;

        return exchangeInfo.getMoney() == 0 ? String.format("%s积分", exchangeInfo.getIntegral()) : String.format("%s积分+%s元", exchangeInfo.getIntegral(), CommonUtil.getPriceText(exchangeInfo.getMoney()));
    }

    /**
     * 获取价格（或最低价格）
     */
    public static String getPrice(CourseDetail info) {
        // Books with a specification list show their cheapest option. For options priced 3000 and
        // 2500 the result is 2500, and an empty list leaves MAX_VALUE, which becomes 0. An isFree
        // of 1 overrides every price with "免费".
        int price = info.getPrice() ;
        if(info.getProductType() == 3 && info.getBookSpecific() != null) {
            int min = Integer.MAX_VALUE ;
            for (CourseBook b : info.getBookSpecific()) { if(b.getPrice() < min) { min = b.getPrice(); } }

            price = min == Integer.MAX_VALUE ? 0 : min ;    //没有规格时价格为0
        }

        return info.getIsFree() == 1 ? "免费" : "￥" + CommonUtil.getPriceText(price);
    }

    public static CourseDetailIntegral.ExchangeInfoBean getDefaultIntegral(CourseDetailIntegral data) {
        // Returns the first option flagged defaultShow 1. Otherwise it returns the first option,
        // and it returns null for a missing or empty list. A null result keeps getScore empty and
        // stops the exchange button.
        if(data == null || data.getExchangeInfo() == null) return null ;
        int defaultIndex = ListUtil.findFirstIndex(data.getExchangeInfo(), f -> 1 == f.getDefaultShow()) ;
        if(defaultIndex != -1) {
            return data.getExchangeInfo().get(defaultIndex) ;

        } else if(!data.getExchangeInfo().isEmpty()) {
            return data.getExchangeInfo().get(0);     //没有默认选中的取第一个
        }

        return null ;
    }

    /**
     * 加载底部布局
     * ****************************************************************************
     * 1. 实操vip
     * 2. 积分兑换
     * 3. 评价、分享，再按课程、题库、书籍分别处理
     */
    @Override protected void handleBottomLayout(CourseDetail data) { super.handleBottomLayout(data);
        // Order of checks: practical-VIP handling, then points exchange, then comment and share
        // plus per-type buttons. Each earlier branch that applies returns before the later ones
        // run.
        layoutBottom.setVisibility(View.VISIBLE);
        layoutBottom.findViewById(R.id.layout_kefu).setOnClickListener(v -> {
            Routerfit.register(RouterApi.class).launchKeFuActivity(dataDetail.getSubjectId(), 1);
            SensorsUtils.trackKeyClick(getDefaultKeyClick("客服").get());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layoutBottom.findViewById(R.id.layout_btn_shop).setVisibility(View.GONE);
        // The right-hand container is looked up and cleared on every call, so rebuilding the bar,
        // for example after a comment, does not stack duplicate buttons.
        bottomRight = layoutBottom.findViewById(R.id.layout_bottom_right);
        bottomRight.removeAllViews();

        // Every course tied to a practical-VIP course ends here, with at most a share button added
        // after the VIP buttons.
        if(buildShiCao(data)) {
            buildShare(data);return;

        } else if(data.getIntegralExchange() != null && (productType == 3 || !isActiveCondition(data))) {
            if(getDefaultIntegral(data.getIntegralExchange()) == null) return ;
            if(data.getIntegralExchange().getStatus() == 1) {        //兑换
                createOperateBtn(bottomRight, "兑换", R.color.buttonBackground2)
                        .setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                            IntegralBuyPopup popup = new IntegralBuyPopup(data);
                            popup.show(getSupportFragmentManager(), "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                        });

            } else if(data.getIntegralExchange().getStatus() == 2) { //已兑完
                createOperateBtn(bottomRight, "已兑完", R.color.buttonBackgroundGrey);
            }

            return ;
        }

        // Comment and share are tried before the type-specific builders, so they are already in
        // the container when those builders check its child count or hide it.
        buildComment(data);
        buildShare(data);

        if(productType == 1) {
            handleBottomLayoutForCourse(data);

        } else if(productType == 2) {
            handleBottomLayoutForQuestion(data);

        } else if(productType == 3) {
            handleBottomLayoutForBook(data);
        }
    }

    private void handleBottomLayoutForCourse(CourseDetail data) {
        // The related-link entry needs entry source 1 and both a non-empty book title and URL. The
        // result also narrows the promotion button's width.
        boolean hasLink = from == 1 && CommonUtil.isNotEmptyStr(data.getBookTitle(), data.getBookUrl());
        if(hasLink) { layoutBottom.findViewById(R.id.layout_learn).setVisibility(View.VISIBLE);
            layoutBottom.findViewById(R.id.layout_learn).setOnClickListener(v -> {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                SensorsUtils.trackKeyClick(getDefaultKeyClick("关联标题（学考要点）", "学考要点").get());

                Routerfit.register(RouterApi.class).launchWebView(data.getBookUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // A promotion button ends the bar, so no cart entry or purchase buttons are added after
        // it.
        if(buildGeneralize(data, hasLink)) return ;
        // The cart entry opens the shopping cart for this detail's id after clearing the cart
        // badge.
        if(from == 2) { View shopping = layoutBottom.findViewById(R.id.layout_shopping);
            shopping.setVisibility(View.VISIBLE);
            shopping.setOnClickListener(v -> {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                clearShoppingRedVew();
                Routerfit.register(RouterApi.class).launchShoppingCartActivity(dataDetail.getId());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // A share-to-unlock offer replaces the normal purchase buttons.
        if(buildActivityShare(data)) { return ; }
        // For entry source 2 and an unpaid, non-free course, the add-to-cart/buy pair is shown and
        // the right container is hidden, which also hides any comment or share button already
        // placed there.
        if(from == 2 && data.getIsFree() != 1 && data.getIsPurchased() != 1) { layoutBottom.findViewById(R.id.layout_btn_shop).setVisibility(View.VISIBLE);
            bottomRight.setVisibility(View.GONE);

            layoutBottom.findViewById(R.id.text_shop_add).setOnClickListener(new ViewOnClickListener() {
                @Override public void onMultiClick(View v) {
                    if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                    addShoppingCart();
                }
            });

            layoutBottom.findViewById(R.id.text_shop_buy).setOnClickListener(new ViewOnClickListener() {
                @Override public void onMultiClick(View v) {
                    if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                    payMoney(false);
                }
            }); return; }

        // For entry source 1 and an unpaid, non-free course, a single activation button pays with
        // isActive set to true, which is passed on to the buy tracking.
        if(from == 1 && data.getIsPurchased() != 1 && data.getIsFree() != 1) {
            createOperateBtn(bottomRight, "付款激活", R.color.buttonBackground)
                    .setOnClickListener(new ViewOnClickListener() { @Override public void onMultiClick(View v) {
                        if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                        payMoney(true);
                    }
                    });
        }
    }

    private void handleBottomLayoutForQuestion(CourseDetail data) {
        // Question banks follow the course flow with no related link. Here the add-to-cart/buy
        // pair is shown for any unpaid, non-free item, whatever the entry source.
        if(buildGeneralize(data, false)) { return ; }

        if(from == 2) { View shopping = layoutBottom.findViewById(R.id.layout_shopping);
            shopping.setVisibility(View.VISIBLE);
            shopping.setOnClickListener(v -> {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
                clearShoppingRedVew();
                Routerfit.register(RouterApi.class).launchShoppingCartActivity(dataDetail.getId());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if(buildActivityShare(data)) { return ; }

        if(data.getIsFree() != 1 && data.getIsPurchased() != 1) {
            layoutBottom.findViewById(R.id.layout_btn_shop).setVisibility(View.VISIBLE);
            bottomRight.setVisibility(View.GONE);

            layoutBottom.findViewById(R.id.text_shop_add).setOnClickListener(new ViewOnClickListener() {
                @Override public void onMultiClick(View v) {
                    if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                    addShoppingCart();
                }
            });

            layoutBottom.findViewById(R.id.text_shop_buy).setOnClickListener(new ViewOnClickListener() {
                @Override public void onMultiClick(View v) {
                        if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                    payMoney(false);
                }
            });
        }
    }

    // 书籍底部
    protected void handleBottomLayoutForBook(CourseDetail data) { super.handleBottomLayout(data);
        // Books always show the cart entry. Both purchase buttons open the specification popup in
        // mode 2, because a specification must be chosen before adding to cart or buying.
        View shopping = layoutBottom.findViewById(R.id.layout_shopping);
        shopping.setVisibility(View.VISIBLE);
        shopping.setOnClickListener(v -> {
            if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            clearShoppingRedVew();
            Routerfit.register(RouterApi.class).launchShoppingCartActivity(dataDetail.getId());

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if(buildActivityShare(data)) { return ; }
        layoutBottom.findViewById(R.id.layout_btn_shop).setVisibility(View.VISIBLE);
        bottomRight.setVisibility(View.GONE);
        layoutBottom.findViewById(R.id.text_shop_add).setOnClickListener(new ViewOnClickListener() {
            @Override public void onMultiClick(View v) {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                showPopup(2);
            }
        });

        layoutBottom.findViewById(R.id.text_shop_buy).setOnClickListener(new ViewOnClickListener() {
            @Override public void onMultiClick(View v) {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                showPopup(2);
            }
        });
    }

    /**
     * 评论
     * ****************************************************************************************
     * 1. 选看条件：
     *    (1)是否已购买 (2)是否已评论
     * 2.按钮操作：
     *    (1)如果已评论，不显示评论按钮
     *    (2)如果未购买，不显示评论按钮
     */
    private boolean buildComment(CourseDetail data) { if(data.getIsComment() != 0 || !isActiveCondition(data)) { return false; }

        // Only offered when the detail is not yet commented (isComment 0) and the user has access.
        // The button passes the current class and teacher into the comment page.
        createOperateBtn(bottomRight, "评价", R.color.buttonBackground).setOnClickListener(v -> {
            SensorsUtils.trackKeyClick(getDefaultKeyClick("评价").get());
            CommentEntity entity = new CommentEntity();

            entity.setName(dataDetail.getCourseName());
            entity.setSubjectName(dataDetail.getSubjectName());
            entity.setPrice(dataDetail.getPrice());
            entity.setTradeNo(dataDetail.getTradeNo());
            entity.setCurrentClassId(currentClassId);
            entity.setCurrentTeacherId(currentTeacherId);
            Routerfit.register(RouterApi.class).launchCommentActivity(entity, new ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Object resultData) {
                    // After a successful comment, if a child tagged "评价" is still in the bar, the
                    // detail is marked as commented and the bar is rebuilt without that button.
                    // The comment list is refreshed either way.
                    if(resultCode == Activity.RESULT_OK) {
                        View commentView = null;
                        for (int i = 0; i < bottomRight.getChildCount(); i++) {
                            View child = bottomRight.getChildAt(i);
                            if("评价".equals(child.getTag())) {
                                commentView = bottomRight.getChildAt(i);
                            }
                        }

                        if(commentView != null) {
                            Timber.d( "重新刷新底部");
                            data.setIsComment(1);
                            handleBottomLayout(data);
                        }

                        detailViewModel.queryComment(MainDetailActivity.this, courseId);
                    }
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return true;
    }

    /**
     * 分享
     * *******************************************************************************************
     *  1. 选看条件  hasShare(是否分享：1 --> 展示分享)：1 && isGeneralize != 1 && 已开通
     *
     */
    private void buildShare(CourseDetail data) {
        // Needs the share flag set to 1, no promotion, and access on the given detail.
        if(data.getHasShare() != 1 || data.getIsGeneralize() == 1 || !isActiveCondition(data, true)) { return ; }
        createOperateBtn(bottomRight, "去分享", R.color.buttonBackground1).setOnClickListener(new ViewOnClickListener() {
            @Override public void onMultiClick(View v) {
                if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                SensorsUtils.trackKeyClick(getDefaultKeyClick("分享", "去分享").get());

                boolean isShowShare = isShowShare(data) ;
                // Courses with a running share activity go to the multi-share flow. Everything
                // else opens the plain share popup, whose two targets pass 0 and 1 to shareWX.
                if(productType == 1&& isShowShare) {
                    handleActivityShare(data.getId(), data.getActivityShareStatus().getRankUrl());

                } else {
                    SharePopupWindow popup = new SharePopupWindow(MainDetailActivity.this);
                    popup.show();
                    popup.getWeixin().setOnClickListener(view -> { shareWX(0, popup);SensorsDataAutoTrackHelper.trackViewOnClick(view);});
                    popup.getWeixinPyq().setOnClickListener(view -> { shareWX(1, popup); SensorsDataAutoTrackHelper.trackViewOnClick(view);});
                }
            }
        });
    }

    /**
     * 已开通
     */
    private void buildOpened(CourseDetail data) {
        // Shows a grey "已开通" button when the user has access and sharing is off (hasShare 0).
        if(isActiveCondition(data) && data.getHasShare() == 0) {
            createOperateBtn(bottomRight, "已开通", R.color.buttonBackgroundGrey);
        }
    }

    /**
     * 分享活动
     * ************************************************************************************************************
     * 1. 选看条件：
     *    (1)是否允许分享：getIsShareGive()
     *    (2)是否已领取课程：getIsDrawCourse()
     *    (3)未开通该课程：isActiveCondition()
     */
    private boolean buildActivityShare(CourseDetail data) { if(isActiveCondition(data, true)
                    || data.getActivityShareStatus() == null
                    || data.getActivityShareStatus().getIsShareGive() != 1
                    || data.getActivityShareStatus().getIsDrawCourse() == 1) { return false; }
        // Offered only to users without access, when share-to-unlock is allowed and not yet
        // claimed. With a target of 3 and 1 user so far, after someone shared (isShare 1), the
        // label reads "分享3人免费开通" plus a second line "(已有1人领取)".
        String strBuy = String.format("分享%s人免费开通", data.getActivityShareStatus().getShareTargetNum());

        /** 若有人分享过则展示(已有xx人领取) */
        strBuy += data.getActivityShareStatus().getIsShare() == 1 ? String.format("\n(已有%s人领取)", data.getActivityShareStatus().getShareUserNum()) : "";
        createOperateBtn(bottomRight, strBuy, R.color.backgroundCrackBtn1, R.color.white, 14).setOnClickListener(v -> {
            if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }

            // Until enough users have joined, the click opens the share flow for the course id in
            // the share status. Once the count reaches the target, the click claims the course for
            // this detail's id instead.
            boolean shareNumberFull = data.getActivityShareStatus().getShareUserNum() >= data.getActivityShareStatus().getShareTargetNum() ;
            if(!shareNumberFull) { handleActivityShare(DataUtil.castInt(data.getActivityShareStatus().getCourseId()), data.getActivityShareStatus().getRankUrl());
            } else {

                CourseShareActiveReq req = new CourseShareActiveReq(); req.courseId = data.getId();
                showProgressDialog();
                App.getRetrofit(ApiInterface.class).shareActive(req)
                        .compose(RxUtils.httpResponseTransformer())
                        .as(RxUtils.autoDisposeConverter(this))
                        .subscribe(new CommonObserver<CourseShareActiveResult>() {
                            @Override public void onNext(CourseShareActiveResult courseShareActiveResult) {
                                // Opens the claim popup in mode 2 for the course id held in the
                                // share status.
                                new ShareCrackActivePopupWindow(MainDetailActivity.this, 2, DataUtil.castInt(data.getActivityShareStatus().getCourseId()),
                                        data.getActivityShareStatus().getIsShareRank(), data.getActivityShareStatus().getRankUrl()).show();

                                // The detail is reloaded one second after a successful claim, if the page is still open.
                                new Handler().postDelayed(() -> { if (!isDestroyed()) requestDetail(); }, 1000);
                            }

                            @Override protected void onError(ApiException e) {
                                // A failed claim shows "领取失败", and calling onComplete closes the
                                // progress dialog on the error path as well.
                                super.onError(e);T.show("领取失败");
                                onComplete();
                            }

                            @Override public void onComplete() {
                                super.onComplete();
                                dismissProgressDialog();
                            }
                        });
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A second button shows the current price text with "单独购买" and buys this item alone. The
        // true result tells callers to skip their own purchase buttons.
        String strBuyAlone = String.format("%s\n单独购买", getPrice(data));
        createOperateBtn(bottomRight, strBuyAlone, R.color.backgroundCrackBtn, R.color.textCrackShare4, 14).setOnClickListener(v -> {
            if(!CommonUtil.checkBingWeiXinAndPhone()) { SensorsDataAutoTrackHelper.trackViewOnClick(v); return; }
            payMoney(false); SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }); return true;
    }

    /**
     * 推广有赏
     * ****************************************************************************************
     * 1. 选看条件：
     *     (1)是否是推广：getIsGeneralize()、
     *     (2)推广按钮显示文字：getGeneralizeTitle()
     *     (3)已购买该课程：isActiveCondition()
     */
    private boolean buildGeneralize(CourseDetail data, boolean hasLink) { if(data.getIsGeneralize() != 1 || !CommonUtil.isNotEmptyStr(data.getGeneralizeTitle()) || !isActiveCondition(data)) { return false; }
        // Width argument for the promotion button: 245 when it is the only button, 170 next to
        // other buttons with no related link, and 135 when the related link is also shown.
        int width = bottomRight.getChildCount() == 0 ? 245 : (!hasLink ? 170 : 135);

        createOperateIcButton(bottomRight, DataUtil.castString(data.getGeneralizeTitle()), R.mipmap.tuiguang_hongbao, R.color.generalizeBtnBg, R.color.colorWhite, 15, width).setOnClickListener(new ViewOnClickListener() {
            @Override public void onMultiClick(View v) {
                // Web mode opens the promotion share URL with this course's id appended as
                // course_id. Otherwise the native promotion share page is opened.
                if(data.getGeneralizeIsWeb() == 1) {
                    String url = CommonUtil.addParamsForUrl(CommonConstant.HOST_API + CommonConstant.URL_GENERALIZE_SHARE, "course_id", String.valueOf(data.getId()));
                    Routerfit.register(RouterApi.class).launchWebView(url);

                } else Routerfit.register(RouterApi.class).launchGeneralizeShareActivity(data.getId());

                SensorsUtils.trackKeyClick(getDefaultKeyClick("推广有赏", DataUtil.castString(data.getGeneralizeTitle())).get());
            }
        });
        return true;
    }

    /**
     * 实操vip相关
     * *************************************************************************************
     * 1. 选看条件
     *     (1)是否是实操vip相关课程：getShicaoCourseId() 不为空
     *     (2)课程是否是实操vip课程：getShicaoVip() == 1，否代表不是，否则为实操vip课程
     *
     */
    private boolean buildShiCao(CourseDetail data) {
        // Every course tied to a practical-VIP course returns true, so the caller only adds a
        // share button afterwards. A tied course the user already has access to, outside the first
        // two cases, gets no VIP buttons.
        if(data.getShicaoCourseId() != null) {

            // Members of the practical VIP only get the comment button, when it applies.
            if(data.getShicaoVip() != null && data.getShicaoVip() == 1) {
              buildComment(data) ; return true;

            } else if(data.getId() == data.getShicaoCourseId()) {
                // The VIP course itself replaces the bar with one "立即开通…会员" button, which opens
                // the VIP purchase popup.
                layoutBottom.findViewById(R.id.layout_btn_shop).setVisibility(View.VISIBLE);
                bottomRight.setVisibility(View.GONE);
                TextView textShopAdd = layoutBottom.findViewById(R.id.text_shop_add);
                TextView textShopBuy = layoutBottom.findViewById(R.id.text_shop_buy);
                TextView textOnly = layoutBottom.findViewById(R.id.text_only);
                textShopAdd.setVisibility(View.GONE);
                textShopBuy.setVisibility(View.GONE);
                textOnly.setVisibility(View.VISIBLE);
                textOnly.setText(String.format("立即开通%s会员", DataUtil.castString(data.getVipCourseName())));
                textOnly.setOnClickListener(new ViewOnClickListener() {
                    @Override public void onMultiClick(View v) {
                        if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }

                        ShicaoBuyPopup shicaoBuyPopup = new ShicaoBuyPopup(data);
                        shicaoBuyPopup.show(getSupportFragmentManager(),"");
                        SensorsUtils.trackKeyClick(getDefaultKeyClick("立即开通实操会员").get());
                    }
                });

            } else if(!isActiveCondition(data, true)) {
                // A tied course the user has no access to gets two buttons. One opens the VIP
                // course's shop page, passing this screen's title and id as the source; the other
                // buys this course alone through the practical-VIP order confirmation.
                layoutBottom.findViewById(R.id.layout_btn_shop).setVisibility(View.VISIBLE);
                bottomRight.setVisibility(View.GONE);
                TextView textShopAdd = layoutBottom.findViewById(R.id.text_shop_add);
                TextView textShopBuy = layoutBottom.findViewById(R.id.text_shop_buy);
                TextView textOnly = layoutBottom.findViewById(R.id.text_only);
                textShopAdd.setVisibility(View.VISIBLE);
                textShopBuy.setVisibility(View.VISIBLE);
                textOnly.setVisibility(View.GONE);

                String vipCourseName = DataUtil.castString(data.getVipCourseName()) ;
                textShopAdd.setText(String.format("开通%s会员", vipCourseName));
                textShopAdd.setOnClickListener(new ViewOnClickListener() {
                    @Override public void onMultiClick(View v) {
                        if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }

                        Routerfit.register(RouterApi.class).launchShopDetailActivity(data.getShicaoCourseId(), 2, PAGE_TITLE, PAGE_ID);
                        SensorsUtils.trackKeyClick(getDefaultKeyClick("开通实操会员").get());
                    }
                });

                textShopBuy.setOnClickListener(new ViewOnClickListener() {
                    @Override public void onMultiClick(View v) {
                        if(!CommonUtil.checkBingWeiXinAndPhone()) { return; }
                        payMoney(false, true);
                    }
                });
            }
            return true;

        } return false;
    }

    /**
     * 支付
     */
    private void payMoney(boolean isActive, boolean isShiCao) {
        // The order always holds exactly one item with quantity 1 and product type 2, built from
        // the current detail's price, name and product id.
        ArrayList<ShopInfo> list = new ArrayList<>();
        ShopInfo info = new ShopInfo();

        info.setPrice(dataDetail.getPrice());
        info.setProductNum(1);
        info.setProductType(2);
        info.setName(dataDetail.getCourseName());
        info.setProductId(dataDetail.getProductId());
        list.add(info);

        // The practical-VIP route also passes this course's id and the VIP course id, with 0 used
        // when the course is not tied to one.
        if(isShiCao) { Routerfit.register(RouterApi.class).launchShopOrderConfirmForShiCao(list, dataDetail.getId(), dataDetail.getShicaoCourseId() == null ? 0 : dataDetail.getShicaoCourseId(), DataUtil.castString(dataDetail.getVipCourseName()));
        } else { Routerfit.register(RouterApi.class).launchShopOrderConfirm(list, false); }

        trackClickBuy(dataDetail.getPrice(), 1, isActive);
    }

    /**
     * 只购买单品课程
     */
    private void payMoney(boolean isActive) { payMoney(isActive, false); }

    /**
     * 显示书籍选项popup
     */
    private void showPopup(int mode) {
        // Created on first use with dataDetail as it is at that moment, then reused in both modes.
        if(popupWindow == null) { popupWindow = new BuyPopupWindow(this, dataDetail); }
        popupWindow.show(mode);
    }

    @Override
    public void setTextChoose(String text) { TextView textChoose = findViewById(R.id.text_choose);
        textChoose.setText(String.format("已选择  %s", text));
    }

    //******************************************************************************************************
    public static Map<String, VidLineEntity> vidLineMap = new HashMap<>();

    /**
     * 当前线路节点
     */
    public static CourseDomain currentLineDomain = null;

    /**
     * 按当前线路节点播放视频
     */
    @Override
    public void playVideo(String title, String url, String vid, int videoId, boolean isTrack, Consumer<Boolean> doneEmit) {
        // On the first play the bar under the player is filled, if it is not already visible, and
        // the scroll copy is hidden from then on.
        if(blackVideoBinding != null && blackVideoBinding.layoutBlack.getVisibility() != View.VISIBLE) {
            handleLayoutBlack(dataDetail, blackVideoBinding);
        }

        if(blackScrollBinding != null) {
            blackScrollBinding.layoutBlack.setVisibility(View.GONE);
        }

        // Sent on every playVideo call, including replays after a line switch. It does nothing
        // unless the course is tied to a practical-VIP course.
        uploadShicaoPlayRecord();

        //线路切换逻辑
        if(currentLineDomain != null) {
            // A type of 0 or less is the default line and plays the given URL unchanged. An empty
            // URL with a vid fetches a stream for any positive line type. An empty URL without a
            // vid plays nothing and never calls doneEmit.
            if(currentLineDomain.getT() <= 0) {
                // 默认播放
                playVideoSuper(title, url, vid, videoId, isTrack, doneEmit);

            } else if(CommonUtil.isEmptyStr(url)) {
                if(!CommonUtil.isEmptyStr(vid)) {
                    requestDomain(videoId, newUrl -> {
                        if(CommonUtil.isEmptyStr(newUrl)) {
                            Timber.e( "切换线路失败，使用默认播放");
                            playVideoSuper(title, url, vid, videoId, isTrack, doneEmit);

                        } else {
                            playVideoSuper(title, newUrl, vid, videoId, isTrack, doneEmit);
                        }
                    });
                }

            } else if(currentLineDomain.getT() == 1) {
                // Type 1 keeps the URL and replaces its domain with the line's domain.
                String newUrl = CommonUtil.replaceDomain(url, currentLineDomain.getD());
                playVideoSuper(title, newUrl, vid, videoId, isTrack, doneEmit);

            } else if(currentLineDomain.getT() == 2) {
                // Type 2 fetches a stream address for this video. An empty result, from failure or
                // bad decoding, falls back to the original URL.
                requestDomain(videoId, newUrl -> {
                    if(CommonUtil.isEmptyStr(newUrl)) {
                        Timber.e( "切换线路失败，使用默认播放");
                        playVideoSuper(title, url, vid, videoId, isTrack, doneEmit);

                    } else {
                        playVideoSuper(title, newUrl, vid, videoId, isTrack, doneEmit);
                    }
                });

            } else {
                Timber.e( "异常情况，使用默认播放");
                playVideoSuper(title, url, vid, videoId, isTrack, doneEmit);
            }

        } else {
            playVideoSuper(title, url, vid, videoId, isTrack, doneEmit);
        }

        // The listener is registered again on each play so it captures the current video's
        // arguments. A click stores the new line in the static field, refreshes the player's line
        // list, and replays through this method without the done callback.
        playerView.setLineClickListener(new LineAction() {
            @Override public void click(Object data, int position) {
                if(data instanceof CourseDomain) {
                    currentLineDomain = (CourseDomain) data;
                    if(playerView != null) {
                        playerView.updateLineDomains(currentLineDomain);
                    }
                    playVideo(title, url, vid, videoId, isTrack, null);
                }
            }
        });
    }

    /**
     * Plays through the base class directly, skipping the line-selection logic above.
     */
    public void playVideoSuper(String title, String url, String vid, int videoId, boolean isTrack, Consumer<Boolean> doneEmit) { super.playVideo(title, url, vid, videoId, isTrack, doneEmit); }

    //******************************************************************************************************
    /**
     * 实操vip学习记录上传
     */
    public void uploadShicaoPlayRecord() {
        // Only courses tied to a practical-VIP course report a learning record. The upload is not
        // tied to the activity lifecycle, and only success is logged.
        if(dataDetail == null) return ;
        if(dataDetail.getShicaoCourseId() == null) return ;

        ShicaoVipLearnUploadReq req = new ShicaoVipLearnUploadReq(); req.setCourseId(dataDetail.getId());
        req.setCourseName(dataDetail.getCourseName());
        req.setVipCourseId(dataDetail.getShicaoCourseId());
        App.getRetrofit(CourseApi.class).uploadShicaoLearnCourse(req)
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<Object>() {
                    @Override public void onNext(Object o) {
                        Timber.d("实操会员学习记录上传成功");
                    }
                });
    }

    /**
     * @param doneEmit 无论成功失败，回调被执行
     */
    public void requestDomain(int videoId, Consumer<String> doneEmit) {
        /**
         * 1. 根据lineId缓存HLS
         * 2. 如果不过期，取缓存的HLS，否则重新请求获取
         * 3. 过期条件：半小时
         */
        int lineId = ListUtil.findFirstIndex(dataDetail.getDomains(), v -> currentLineDomain.equals(v));
        String key = String.format("%s_%s", lineId, videoId);
        VidLineEntity entity = vidLineMap.get(key);
        // A cached address is reused only when it is not empty and was stored less than 1800
        // timestamp units ago. In that case no dialog is shown and no request is made.
        if(entity != null && TimeUtil.getTimestamp() - entity.time < 1800 && !CommonUtil.isEmptyStr(entity.hls)) {
            if(doneEmit != null) doneEmit.accept(entity.hls);
            return ;
        }

        //构造key
        String randomStr = String.valueOf(TimeUtil.getTimestamp());
        String signKey = CommonUtil.md5(randomStr + dataDetail.getId() + videoId);
        VideoHlsReq req = new VideoHlsReq();
        req.setCourseId(String.valueOf(dataDetail.getId()));
        req.setVideoId(String.valueOf(videoId));
        req.setLineId(lineId + 1);
        // The progress dialog is shown only on the network path. Both onNext and onError close it.
        showProgressDialog();

        App.getRetrofit(ApiInterface.class).getVideoHls(randomStr, signKey, req)
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<VideoHlsRep>() {
                    @Override public void onNext(VideoHlsRep hlsRep) {
                        dismissProgressDialog();
                        try {
                            //解密Hls
                            byte[] decode = Base64.decode(hlsRep.getToken().getBytes("UTF-8"), Base64.DEFAULT);
                            String token = new String(decode);

                            decode = Base64.decode(token.getBytes("UTF-8"), Base64.DEFAULT);
                            token = new String(decode);

                            vidLineMap.put(key, new VidLineEntity(token));
                            if(doneEmit != null) doneEmit.accept(token);

                        } catch (Exception e) {
                            Timber.w( "解密hls失败，使用默认播放");
                            // Any decoding failure passes an empty string, which playVideo treats
                            // as a cue to fall back to the original URL.
                            if(doneEmit != null) doneEmit.accept("");
                        }
                    }

                    @Override protected void onError(ApiException e) {
                        super.onError(e);
                        dismissProgressDialog();
                        Timber.w( "获取hls失败，使用默认播放");
                        // A request failure also passes an empty string, so the caller falls back
                        // here as on the other failure paths.
                        if(doneEmit != null) doneEmit.accept("");
                    }
                });
    }

    // ********************************************************************************************************

    @Override public JSONObject getTrackProperties() throws JSONException { return SensorsUtils.trackSubject(PAGE_TITLE); }

    /**
     * The photo helper saves its state before the base class does.
     */
    @Override protected void onSaveInstanceState(Bundle outState) { getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is turned into a permission type, then the stored pending call, if
        // any, is resumed through this activity.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override public void onBackPressed() {
        // In full screen, back only returns the player to the small mode.
        if(playerView != null && playerView.getScreenMode() == AliyunScreenMode.Full) {
            playerView.changeScreenMode(AliyunScreenMode.Small);

        } else {
            // A doubleClick value of exactly 0 skips the catalog handling and leaves the screen at
            // once.
            if(dataDetail != null && dataDetail.getDoubleClick() != null && dataDetail.getDoubleClick() == 0) {
                super.onBackPressed(); return ;
            }

            // If the catalog fragment handles back, the screen stays open, and it scrolls to the
            // top when a video has been played.
            int index = ListUtil.findFirstIndex(fragmentList, f -> f instanceof VideoCatalogFragment);
            if(index != -1 && ((VideoCatalogFragment)fragmentList.get(index)).clickBack()) {
                if(currentVideoPlayId > 0) {
                    scrollView.scrollTo(0, 0);
                }
                return ;
            }

            super.onBackPressed();
        }
    }

    private TakePhoto getTakePhoto() { if(takePhoto == null) {
            // The helper is wrapped by the library's invocation handler, so its calls go through
            // invoke for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Compression settings are applied again on every getTakePhoto call, not only when the
        // helper is created.
        compressConfig(takePhoto);
        return takePhoto;
    }

    private void compressConfig(TakePhoto takePhoto) {
        // Maximum size of 307200 for compression; setting reserve-raw to false means the
        // uncompressed original is not kept.
        LubanOptions option = new LubanOptions.Builder().setMaxSize(307200) .create();
        CompressConfig config = CompressConfig.ofLuban(option); config.enableReserveRaw(false);

        takePhoto.onEnableCompress(config, false);
    }

    @Override public void takeCancel() { }
    @Override public void takeFail(TResult result, String msg) { }

    /**
     * 拍照成功
     */
    @Override public void takeSuccess(TResult result) { GlobalInit.getAppVM().takePhotoResult.postValue(result); }       //发布通知Fragment

    /**
     * Only a WAIT result stores the call, so it can be resumed after the user answers the
     * permission prompt.
     */
    @Override public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }

        return type;
    }

    /**
     *  拍照获取|存到本地->设置显示
     */
    public void takePhotoFromCamera() {
        // Each capture gets a new file, named with the current milliseconds, under temp in
        // external storage. The folder is created if it is missing.
        String path = "/temp/" + System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imgUri = Uri.fromFile(file);
        takePhoto.onPickFromCapture(imgUri);
    }

    /**
     * 从相册获取|存到本地->设置显示
     */
    public void takePhotoFromGallery() { takePhoto.onPickFromGallery(); }

    //************************************************************************************************************
    public void track() {
        // Sends the page-view event. The major and subject names are looked up from the subject
        // id, and an unknown id gives an empty string.
        SensorsUtils.track("product_page_view", new String[] {"product_major", "product_subject", "product_name", "product_id", "source_page_subject", "source_page_id"},
                new Object[] { DataUtil.getStrValue(() -> {
                            IdNameEntity profession = ProfessionUtils.getProfessionIdBySubjectId(dataDetail.getSubjectId());
                            return profession == null ? "" : profession.getName();
                        }) ,
                        DataUtil.getStrValue(() -> {
                            IdNameEntity subject = ProfessionUtils.getSubjectById(dataDetail.getSubjectId());
                            return subject == null ? "" : subject.getName();
                        }) ,
                        DataUtil.getStrValue(() -> dataDetail.getCourseName()), DataUtil.getStrValue(() -> dataDetail.getProductId()), sourcePageTitle, sourcePageId }
        );
    }

    // **********************************************************************************************************
    public static final String PAGE_TITLE = "课程播放";
    /**
     * Built from the same path that getScreenUrl returns.
     */
    public static final String PAGE_ID = CommonUtil.getPageId("0203/shop/detail/activity");

    /**
     * Uses the key name as the key content too.
     */
    public MapBuilder<String,Object> getDefaultKeyClick(String keyName) { return getDefaultKeyClick(keyName, keyName); }

    public MapBuilder<String,Object> getDefaultKeyClick(String keyName, String keyContent) { 
    // Common key-click properties: the page subject, the major, subject and product names, the
    // first catalog name, the teacher and the class, then the key name and content.
    return new MapBuilder<String,Object>().put("subject", PAGE_TITLE).
    put("product_major", DataUtil.getStrValue(() -> {
        IdNameEntity profession = ProfessionUtils.getProfessionIdBySubjectId(dataDetail.getSubjectId());
        return profession == null ? "" : profession.getName();
    })).
    put("product_subject", DataUtil.getStrValue(() -> {
        IdNameEntity subject = ProfessionUtils.getSubjectById(dataDetail.getSubjectId());
        return subject == null ? "" : subject.getName();
    })).
    put("catalog_first_name", firstCatalogName, true).
    put("product_name", DataUtil.getStrValue(() -> dataDetail.getCourseName())).
    put("teacher", currentTeacherName, true).put("class", currentClassName, true).
    put("key_name", keyName).put("key_content", keyContent);
     }

    /**
     * The same path that PAGE_ID is built from.
     */
    @Override public String getScreenUrl() { return "0203/shop/detail/activity"; }
}
