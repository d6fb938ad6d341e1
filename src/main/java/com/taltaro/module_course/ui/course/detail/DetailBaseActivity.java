/*
 * Runs the shared flow of a course detail page: onCreate reads the course id and gets the
 * activity-scoped DetailVM, bindServiceCompleted wires the views and tabs, then requestDetail
 * loads the detail and onDetail hands it to the fragments and the subclass hooks. The first detail
 * builds the fragment list and queries comments, while later reloads only refresh. Tabs switch
 * through detailViewModel.fragmentType, whose observer shows one fragment and hides the rest.
 * Methods that read dataDetail, such as the cart, buy tracking and sharing, need the detail
 * already loaded.
 */
package com.taltaro.module_course.ui.course.detail;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.player.view.PlayerView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.base_ui.SuperBaseActivity;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.function.Consumer;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.MapBuilder;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.view.SharePopupWindow;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.ApiInterface;
import com.taltaro.module_course.http.course.CourseDetail;

import java.util.ArrayList;
import java.util.List;

import stub.share.WxShare;

/**
 * The course detail page without its product rules: reads the course id, loads the detail, builds
 * the tabs, the player and the bottom bar's parts; the subclass decides what each product shows.
 */
public abstract class DetailBaseActivity extends SuperBaseActivity implements ScreenAutoTracker {
    public static String HELP_URL = CommonConstant.HOST_API + "/public/wxpub/page/help.html";
    /**
     * A path only; shareWX prefixes it with CommonConstant.HOST_API.
     */
    public static final String URL_COURSE_SHARE = "/public/wxpub/page/course.html";

    /** 1 course, 2 question bank, 3 book. */
    protected int productType;
    /**
     * Filled by the subclass in initFragment; findFragment returns the first entry of a tab's
     * class, so one fragment per tab is expected.
     */
    protected List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Activity-scoped, so fragments that ask ViewModelProvider for DetailVM with this activity get
     * this same instance.
     */
    protected DetailVM detailViewModel;
    /**
     * Null until the first response; onDetail uses that to tell the first load from a reload.
     */
    protected CourseDetail dataDetail;
    protected PlayerView playerView;
    protected VideoProgressHandler progressHandler;
    /** The course id. */
    protected int courseId;
    /** The video playing, 0 before the first. */
    protected int currentVideoPlayId;
    protected int currentTeacherId;
    protected int currentClassId;
    protected String currentTeacherName;
    protected String currentClassName;
    protected String firstCatalogName;
    protected String secondCatalogName;
    protected String currentPlayVideoTitle;
    protected View layoutBottom;
    protected ViewGroup bottomRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the intent has no courseId; the detail request is still sent with it.
        courseId = getIntent().getIntExtra("courseId", 0);
        // Views are not touched here; bindServiceCompleted looks them up, so it must run after the
        // content view is set.
        detailViewModel = new ViewModelProvider(this).get(DetailVM.class);
    }

    /**
     * The content is set: finds the views, lets the subclass set them up and loads the detail.
     */
    protected void bindServiceCompleted() {
        setStatusBarColor();
        playerView = new PlayerView(this);
        layoutBottom = findViewById(R.id.layout_bottom);
        bottomRight = layoutBottom.findViewById(R.id.layout_bottom_right);
        // The tabs only change the view model's selection; the observer registered below does the
        // fragment switch.
        findViewById(R.id.tab_detail).setOnClickListener(v -> detailViewModel.selectFragment(FragmentType.DETAIL));
        findViewById(R.id.tab_catalog).setOnClickListener(v -> detailViewModel.selectFragment(FragmentType.CATALOG));
        findViewById(R.id.tab_comment).setOnClickListener(v -> detailViewModel.selectFragment(FragmentType.COMMENT));
        initView();
        // Registered after initView and before the detail arrives: until initFragment fills
        // fragmentList, findFragment returns null and setTabSelection returns early.
        detailViewModel.fragmentType.observe(this, this::setTabSelection);
        requestDetail();
    }

    protected void initView() {
    }

    public void requestDetail() {
        // Can be called again to reload; the subscription is disposed with this activity's
        // lifecycle.
        App.getRetrofit(ApiInterface.class).getCourseDetail(courseId)
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<CourseDetail>() {
                    @Override public void onNext(CourseDetail data) {
                        onDetail(data);
                    }
                });
    }

    private void onDetail(CourseDetail data) {
        boolean first = dataDetail == null;
        dataDetail = data;
        productType = data.getProductType();
        if (first) {
            // Fragments and the first comment query are set up once, on the first response only.
            initFragment();
            detailViewModel.queryComment(this, courseId);
        }
        // Each reload also passes the new detail to the catalog fragment.
        for (BaseFragment f : fragmentList) {
            if (f instanceof VideoCatalogFragment) ((VideoCatalogFragment) f).setData(data);
        }
        detailViewModel.courseDetail.setValue(data);
        // handleData runs before handleBottomLayout, which here re-shows bottomRight, so a
        // subclass that hides it must do so after calling this base version.
        handleData(data);
        handleBottomLayout(data);
    }

    /** Builds fragmentList for productType; the subclass adds the tabs and picks the first. */
    protected void initFragment() {
        // Clearing here means an override should call super first, then add its fragments.
        fragmentList.clear();
    }

    protected abstract void handleData(CourseDetail data);

    /** Resets the right part of the bottom bar, which the rules of a product may have hidden. */
    protected void handleBottomLayout(CourseDetail data) {
        // Looked up again on each detail so the visibility reset applies to the current view.
        bottomRight = layoutBottom.findViewById(R.id.layout_bottom_right);
        bottomRight.setVisibility(View.VISIBLE);
    }

    public BaseFragment findFragment(FragmentType type) {
        for (BaseFragment f : fragmentList) {
            // && binds tighter than ||, so each line pairs one tab with one fragment class; a
            // product without that tab gets null.
            if (type == FragmentType.DETAIL && f instanceof DetailFragment
                    || type == FragmentType.CATALOG && f instanceof VideoCatalogFragment
                    || type == FragmentType.COMMENT && f instanceof CommentFragment) {
                return f;
            }
        }
        return null;
    }

    /** Shows the tab's fragment in R.id.fragment and marks its tab. */
    public void setTabSelection(FragmentType type) {
        BaseFragment target = findFragment(type);
        if (target == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment f : fragmentList) {
            if (f == target) {
                // A fragment is added to the container the first time its tab is chosen and
                // afterwards only shown or hidden, so it keeps its state.
                if (!f.isAdded()) transaction.add(R.id.fragment, f);
                transaction.show(f);
            } else if (f.isAdded()) {
                transaction.hide(f);
            }
        }
        // Runs the change at once and does not throw if the activity state is already saved.
        transaction.commitNowAllowingStateLoss();
        // Each tab is hidden when its product has no fragment for it, and tinted colorPrimary only
        // when it is the selected one.
        markTab(R.id.tab_detail, FragmentType.DETAIL, type);
        markTab(R.id.tab_catalog, FragmentType.CATALOG, type);
        markTab(R.id.tab_comment, FragmentType.COMMENT, type);
    }

    private void markTab(int id, FragmentType tab, FragmentType selected) {
        TextView view = findViewById(id);
        view.setVisibility(findFragment(tab) == null ? View.GONE : View.VISIBLE);
        view.setTextColor(App.getSafeColor(tab == selected ? R.color.colorPrimary : R.color.commonTextHint));
    }

    /** Plays the url and keeps it as the current video. */
    public void playVideo(String title, String url, String vid, int videoId, boolean isTrack, Consumer<Boolean> doneEmit) {
        // The current id and title are set before play, so they change even when url is empty.
        currentVideoPlayId = videoId;
        currentPlayVideoTitle = title;
        playerView.play(url);
        if (isTrack) {
            // The product name falls back to "" when no detail has loaded yet.
            SensorsUtils.track("video_play", new String[] {"product_name", "video_name", "video_id"},
                    new Object[] {dataDetail == null ? "" : dataDetail.getCourseName(), title, videoId});
        }
        // doneEmit gets true only for a non-empty url; play was called either way.
        if (doneEmit != null) doneEmit.accept(!CommonUtil.isEmptyStr(url));
    }

    /** 已开通: bought, or a member of the linked practical VIP course; countFree counts a free product too. */
    public boolean isActiveCondition(CourseDetail data, boolean countFree) {
        if (data == null) return false;
        // getShicaoVip is an Integer, so null is checked before comparing with 1.
        boolean vip = data.getShicaoVip() != null && data.getShicaoVip() == 1;
        // && binds tighter than ||: with isPurchased 0, no VIP and isFree 1, the result is true
        // when countFree is true and false when it is false.
        return data.getIsPurchased() == 1 || vip || countFree && data.getIsFree() == 1;
    }

    public boolean isActiveCondition(CourseDetail data) {
        return isActiveCondition(data, false);
    }

    public void setStatusBarColor() {
        ImmersionBar.with(this).reset().statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /** A bottom-bar button whose tag is its text. */
    public View createOperateBtn(ViewGroup parent, String text, @ColorRes int bg) {
        return createOperateBtn(parent, text, bg, R.color.white, 15);
    }

    public View createOperateBtn(ViewGroup parent, String text, @ColorRes int bg, @ColorRes int textColor, int textSizeSp) {
        TextView button = new TextView(this);
        button.setText(text);
        // The tag equals the text, so the button can later be found with findViewWithTag(text).
        button.setTag(text);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(App.getSafeColor(bg));
        button.setTextColor(App.getSafeColor(textColor));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // Width 0 with weight 1 makes all such buttons in a horizontal LinearLayout share its free
        // width equally.
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /** A bottom-bar button with an icon before its text, widthDp wide. */
    public View createOperateIcButton(ViewGroup parent, String text, @DrawableRes int icon, @ColorRes int bg, @ColorRes int textColor, int textSizeSp, int widthDp) {
        TextView button = (TextView) createOperateBtn(parent, text, bg, textColor, textSizeSp);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // Replaces the weighted params with a fixed pixel width from widthDp, so this button takes
        // no share by weight.
        button.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dip2px(widthDp), ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void addShoppingCart() {
        addShoppingCart(null);
    }

    /** Puts the product (with a book's spec) into the cart and marks the cart. */
    public void addShoppingCart(String specification) {
        // The dialog is closed in onComplete or in onError, whichever ends the call.
        showProgressDialog();
        // Reads dataDetail, so the detail must be loaded; num is always 1.
        App.getRetrofit(ApiInterface.class).addShoppingCart(new MapBuilder<String, Object>()
                        .put("product_id", dataDetail.getProductId()).put("specification", specification, true).put("num", 1).get())
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Object>() {
                    @Override public void onNext(Object o) {
                        // The red dot on the cart stays shown until clearShoppingRedVew hides it.
                        layoutBottom.findViewById(R.id.view_shopping_red).setVisibility(View.VISIBLE);
                        T.show("已加入购物车");
                    }

                    @Override public void onComplete() {
                        dismissProgressDialog();
                    }

                    @Override protected void onError(ApiException e) {
                        dismissProgressDialog();
                        super.onError(e);
                    }
                });
    }

    public void clearShoppingRedVew() {
        layoutBottom.findViewById(R.id.view_shopping_red).setVisibility(View.GONE);
    }

    public void trackClickBuy(int price, int num, boolean isActive) {
        // Reads dataDetail directly, so it must not run before the first detail arrives.
        SensorsUtils.track("click_buy", new String[] {"product_name", "product_id", "price", "num", "is_active"},
                new Object[] {dataDetail.getCourseName(), dataDetail.getProductId(), price, num, isActive});
    }

    /** Shares the course page to WeChat: scene 0 a friend, 1 moments. */
    public void shareWX(int scene, SharePopupWindow p) {
        // Example: course id 12 gives HOST_API plus the share path with course_id=12 added by
        // addParamsForUrl; scene goes to WxShare unchanged.
        String url = CommonUtil.addParamsForUrl(CommonConstant.HOST_API + URL_COURSE_SHARE, "course_id", String.valueOf(dataDetail.getId()));
        WxShare.send(this, scene, dataDetail.getCourseName(), url);
        // A null popup is allowed, for a share started without one.
        if (p != null) p.dismiss();
    }
}
