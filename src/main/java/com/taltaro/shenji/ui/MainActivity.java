/*
 * Runs the app's main screen, which holds four bottom tabs. Each tab's content fragment is built
 * lazily through a service router, and tabs switch in one transaction that hides every existing
 * fragment and shows the chosen one. Every entry path (onCreate, onNewIntent and state restore)
 * goes through createMainFragmentsAndSelect, which reads the tab extras and then calls
 * selectedFragment. Each resume re-subscribes to app-wide LiveData for a campaign floating button,
 * a campaign popup and four kinds of push message, and each push dialog clears its value once
 * shown. The screen also migrates an old database, shows a timed top banner ad, opens a cached
 * link shortly after start and confirms before exiting.
 */
package com.taltaro.shenji.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.selnotro.yifei.route.Routerfit;
import com.umeng.analytics.MobclickAgent;
import com.taltaro.lib_common.GlobalData;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.base_ui.SuperBaseActivity;
import com.taltaro.lib_common.entity.PushCourseEntity;
import com.taltaro.lib_common.entity.PushLiveEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.ActivityUtils;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_common.utils.TimeUtil;
import com.taltaro.lib_common.utils.ViewOnClickListener;
import com.taltaro.lib_common.view.MyAlertDialog;
import com.taltaro.lib_common.view.ProgressDialog;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.CacheDiskUtils;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.lib_core.utils.ScreenUtils;
import com.taltaro.module_dao.old_move.OldDBHelper;
import com.taltaro.shenji.R;
import com.taltaro.shenji.http.MainApi;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implementing ScreenAutoTracker lets the analytics SDK pull this screen's URL and extra
 * properties from getScreenUrl and getTrackProperties when it records a page view.
 */
public class MainActivity extends SuperBaseActivity implements ScreenAutoTracker {
    private RelativeLayout layoutCourse, layoutQuestion, layoutShop, layoutMine;
    private ImageView imageCourse, imageQuestion, imageShop, imageMine, accessActivity;
    private TextView textCourse, textQuestion, textShop, textMine;
    private Fragment courseFragment, questionFragment, shopFragment, userFragment;
    private boolean isFromLoginOrRegister;
    /**
     * -1 means no pending sub-tab. createMainFragmentsAndSelect overwrites it from the intent,
     * passes it to the fragment as "currentPosition" and sets it back to -1 before returning.
     */
    private int subTabPosition = -1;
    /**
     * Index of the visible tab: 0 question, 1 course, 2 shop, 3 mine. selectedFragment writes it,
     * and onSaveInstanceState stores it so a recreated activity reopens the same tab.
     */
    private int bottomTabPosition;
    private MyAlertDialog pushDialog;
    private ProgressDialog progressDialog;
    /**
     * Guards showActivityDialog so the campaign popup opens at most once per activity instance,
     * because the celebration observer fires again on every resume.
     */
    private boolean isShowedActivity;

    @Override
    protected void onResume() {
        super.onResume();
        GlobalData.isEnterMainApp = true;
        GlobalData.initUserData();
        MobclickAgent.onResume(this);

        // Each call replaces this activity's observers, so the LiveData values are delivered again
        // on every resume, once.
        listenerCelebration();

        // The cached notification payload is removed before it is handled, so a second resume (for
        // example after the handler opens another screen) does not process the same payload again.
        String pushMessage = CacheDiskUtils.getInstance().getString("pushMessage");
        if (CommonUtil.isNotEmptyStr(pushMessage)) {//处理通知
            CacheDiskUtils.getInstance().remove("pushMessage");
            Routerfit.register(ServiceApi.class).getBindPushAliasProvider().handlePush(pushMessage);
        }

        try {
            // The stored value is cast to boolean. If something other than a boolean is stored
            // under this key, the cast throws and the catch only logs it, so resume continues.
            boolean key = (boolean) KVUtils.get("key_error", false);
            if (key) {
                Timber.e("已成功进入应用");
                KVUtils.remove("key_error");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Putting null under the support library's fragment-state key keeps the fragment manager
        // from rebuilding the old tab fragments. The tabs are rebuilt from the saved index
        // instead.
        outState.putParcelable("android:support:fragments", null);//不恢复fragment状态
        outState.putInt("bottomTabPosition", bottomTabPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A synthetic intent carries only the tab index, so createMainFragmentsAndSelect falls
        // back to sub-tab 0 and login flag true. For example, a saved index of 2 reopens the shop
        // tab at its first sub-tab.
        bottomTabPosition = savedInstanceState.getInt("bottomTabPosition", 0);
        Intent intent = new Intent();
        intent.putExtra("bottomTabPosition", bottomTabPosition);
        createMainFragmentsAndSelect(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // transparentBar reads the split-screen flag that onMultiWindowModeChanged sets. A window
        // recreated in the lower half of split-screen therefore gets a hidden status bar instead
        // of a colored one.
        transparentBar();
        ActivityUtils.finishAllActivity();

        layoutQuestion = findViewById(R.id.layout_question);
        layoutCourse = findViewById(R.id.layout_course);
        layoutShop = findViewById(R.id.layout_shop);
        layoutMine = findViewById(R.id.layout_mine);
        //初始化底部布局下面的图标和文字
        imageQuestion = layoutQuestion.findViewById(R.id.img_question);
        imageCourse = layoutCourse.findViewById(R.id.img_course);
        imageShop = layoutShop.findViewById(R.id.img_shop);
        imageMine = layoutMine.findViewById(R.id.img_mine);

        textQuestion = layoutQuestion.findViewById(R.id.text_question);
        textCourse = layoutCourse.findViewById(R.id.text_course);
        textShop = layoutShop.findViewById(R.id.text_shop);
        textMine = layoutMine.findViewById(R.id.text_mine);

        // The value stays 0 until the mine tab is tapped (see the mine click handler), so on a
        // fresh install the red tip dot on that tab is visible. After the first tap it is hidden
        // for good.
        int spot = (int) KVUtils.get("key_user_new_spot", 0);
        findViewById(R.id.img_mine_tip).setVisibility(spot > 0 ? View.GONE : View.VISIBLE);

        // Every tab click goes through the same selectedFragment path as intent navigation and
        // then reports the click. The question tab reports its label view, while the others pass
        // their own layout id, so findViewById returns the clicked layout itself.
        layoutQuestion.setOnClickListener(view -> {
            selectedFragment(R.id.layout_question);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view.findViewById(R.id.text_question));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        layoutCourse.setOnClickListener((view) -> {
            selectedFragment(R.id.layout_course);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view.findViewById(R.id.layout_course));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        layoutShop.setOnClickListener((view) -> {
            selectedFragment(R.id.layout_shop);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view.findViewById(R.id.layout_shop));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        layoutMine.setOnClickListener((view) -> {
            selectedFragment(R.id.layout_mine);
            SensorsDataAPI.sharedInstance().trackViewAppClick(view.findViewById(R.id.layout_mine));
            KVUtils.put("key_user_new_spot", 1);
            findViewById(R.id.img_mine_tip).setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        accessActivity = findViewById(R.id.access_activity);

        // Tab selection runs before the migration and the ad request, so the first tab is
        // committed before any dialog or banner appears over it.
        createMainFragmentsAndSelect(getIntent());

        migrateDatabase();

        showAdView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleSkipUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.tag("登录成功刷新页面").d("MainActivity-->onNewIntent");
        createMainFragmentsAndSelect(intent);
    }

    /**
     * Reads the entry extras, creates the requested tab's fragment if needed, gives it the sub-tab
     * index and selects it. A null intent keeps the previous field values. An intent with
     * bottomTabPosition 2 and subTabPosition 1 opens the shop tab with currentPosition 1. A value
     * outside 0..3 matches no case, so nothing is selected and only the sub-tab index is reset.
     */
    private void createMainFragmentsAndSelect(Intent intent) {
        if (intent != null) {
            subTabPosition = intent.getIntExtra("subTabPosition", 0);
            isFromLoginOrRegister = intent.getBooleanExtra("isFromLoginOrRegister", true);
            bottomTabPosition = intent.getIntExtra("bottomTabPosition", 0);
        }
        Bundle bundle = new Bundle();
        // A fresh Bundle is built on each call, so the fragment's arguments are replaced, not
        // merged. After a call with a null intent the value passed here is -1, which was left by
        // the previous reset.
        bundle.putInt("currentPosition", subTabPosition);
        //按照跳转进来的tab切换底部页面
        switch (bottomTabPosition) {
            case 0:
                if (questionFragment == null) {
                    questionFragment = Routerfit.register(ServiceApi.class).getQuestionMainFragmentProvider().newFragment();
                }
                questionFragment.setArguments(bundle);
                selectedFragment(R.id.layout_question);
                break;
            case 1:
                //课程
                if (courseFragment == null) {
                    courseFragment = Routerfit.register(ServiceApi.class).getCourseMainFragmentProvider().newFragment();
                }
                courseFragment.setArguments(bundle);
                selectedFragment(R.id.layout_course);
                break;
            case 2:
                //商城
                if (shopFragment == null) {
                    shopFragment = Routerfit.register(ServiceApi.class).getShopMainFragmentProvider().newFragment();
                }
                shopFragment.setArguments(bundle);
                selectedFragment(R.id.layout_shop);
                break;
            case 3:
                //我的
                if (userFragment == null) {
                    userFragment = Routerfit.register(ServiceApi.class).getUserMainFragmentProvider().newFragment();
                }
                userFragment.setArguments(bundle);
                selectedFragment(R.id.layout_mine);
                break;
        }
        // Resetting here makes the sub-tab request apply to this call only, so a later call
        // without an intent does not repeat it.
        subTabPosition = -1;
    }

    /**
     * 迁移老版本数据库
     */
    private void migrateDatabase() {
        // The progress dialog is created only when the migration reports that it started, and it
        // is kept in a field so the done callback can dismiss it. A migration error is shown as a
        // toast.
        new OldDBHelper(this).setStart(() -> {
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.show("数据升级中..");
        }).setDone(() -> {
            progressDialog.dismiss();
        }).setError(error -> T.show(error)).execute();
    }

    /**
     * Resets any earlier bar settings before hiding the status bar, so colors left over from
     * transparentBar do not linger.
     */
    private void hideStatusBar() {
        ImmersionBar.with(this)
                .reset()
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        //判断是否在多窗口，判断布局全部的高
        Rect rect = new Rect();
        // Split-screen counts as the bottom pane when the decor view's visible rectangle reaches
        // the full screen height. For example, with a screen height of 2340, a bottom of 2340 sets
        // the flag to true, and a top pane ending at 1150 sets it to false. The flag is global and
        // is read by transparentBar on the next creation.
        Window window = getWindow();
        window.getDecorView().getLocalVisibleRect(rect);
        //判断是底部的分屏
        if (isInMultiWindowMode && rect.bottom == ScreenUtils.getScreenH()) {
            GlobalInit.getAppVM().isBottomSplitScreen.set(true);
        } else {
            GlobalInit.getAppVM().isBottomSplitScreen.set(false);
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    private void transparentBar() {
        // In the bottom split pane the status bar is hidden outright. Otherwise the bar gets the
        // app's status color with dark icons and the content fits the system windows.
        if (GlobalInit.getAppVM().isBottomSplitScreen.get()) {
            hideStatusBar();
            return;
        }
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.statusColor)
                .statusBarDarkFont(true)
                .supportActionBar(false)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init();
    }

    private void fullScreenBar() {
        ImmersionBar.with(this).reset()
                .transparentStatusBar()
                .init();
    }

    /**
     * 选中tab
     *
     * @param layoutId 每一个布局
     */
    private void selectedFragment(int layoutId) {
        // Everything happens in one transaction: every existing tab fragment is hidden, the chosen
        // one is added if needed, and it is shown. Only one tab is ever visible, with no flicker
        // between steps.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (layoutId) {
            case R.id.layout_question:
                // The stored index matches bottomTabPosition and the case numbers in
                // createMainFragmentsAndSelect, so other modules reading this key see the same
                // 0..3 scheme.
                KVUtils.put("main_bottom_tab_position", 0);
                bottomTabPosition = 0;
                if (questionFragment == null) {
                    questionFragment = Routerfit.register(ServiceApi.class).getQuestionMainFragmentProvider().newFragment();
                }
                // The tag lookup keeps a second fragment from being added under a tag the manager
                // already holds, so each tab has at most one fragment in the container.
                if (!questionFragment.isAdded()) {// 先判断是否被add过
                    if (fragmentManager.findFragmentByTag("question") == null) {
                        transaction.add(R.id.fragment, questionFragment, "question");
                    }
                }
                transaction.show(questionFragment);
                selectTabView(R.id.layout_question);
                break;
            case R.id.layout_course:
                KVUtils.put("main_bottom_tab_position", 1);
                bottomTabPosition = 1;
                if (courseFragment == null) {
                    courseFragment = Routerfit.register(ServiceApi.class).getCourseMainFragmentProvider().newFragment();
                }
                if (!courseFragment.isAdded()) {
                    if (fragmentManager.findFragmentByTag("course") == null) {
                        transaction.add(R.id.fragment, courseFragment, "course");
                    }
                }
                transaction.show(courseFragment);
                selectTabView(R.id.layout_course);
                break;
            case R.id.layout_shop:
                KVUtils.put("main_bottom_tab_position", 2);
                bottomTabPosition = 2;
                if (shopFragment == null) {
                    shopFragment = Routerfit.register(ServiceApi.class).getShopMainFragmentProvider().newFragment();
                }
                if (!shopFragment.isAdded()) {
                    if (fragmentManager.findFragmentByTag("shop") == null) {
                        transaction.add(R.id.fragment, shopFragment, "shop");
                    }
                }
                transaction.show(shopFragment);
                selectTabView(R.id.layout_shop);
                break;
            case R.id.layout_mine:
                KVUtils.put("main_bottom_tab_position", 3);
                bottomTabPosition = 3;
                if (userFragment == null) {
                    userFragment = Routerfit.register(ServiceApi.class).getUserMainFragmentProvider().newFragment();
                }
                if (!userFragment.isAdded()) {
                    if (fragmentManager.findFragmentByTag("user") == null) {
                        transaction.add(R.id.fragment, userFragment, "user");
                    }
                }
                transaction.show(userFragment);
                selectTabView(R.id.layout_mine);
                break;
            default:
                break;
        }
        // Allowing state loss lets a switch triggered from onNewIntent or onRestoreInstanceState
        // commit even after state was saved. Such a switch may be dropped if the activity is later
        // restored, but saved state restores the tab index anyway.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 当fragment已被实例化，就隐藏起来
     *
     * @param transaction 事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments that were created get hidden. Tabs never visited stay null and are
        // skipped.
        if (questionFragment != null) {
            transaction.hide(questionFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    /**
     * Registers five observers tied to this activity's lifecycle. Removing this owner's observers
     * first means repeated resumes never stack duplicate handlers.
     */
    private void listenerCelebration() {
        GlobalInit.getAppVM().celebration.removeObservers(this);
        GlobalInit.getAppVM().pushLive.removeObservers(this);
        GlobalInit.getAppVM().pushCourse.removeObservers(this);
        GlobalInit.getAppVM().pushUrl.removeObservers(this);
        GlobalInit.getAppVM().pushText.removeObservers(this);
        // The campaign entity has an optional floating-button (hover) section and an optional
        // popup section. Each is used only when the current time lies strictly between its start
        // and end and its status is 1. For example, start 1000, end 2000, now 1500 qualifies, but
        // now 2000 does not.
        GlobalInit.getAppVM().celebration.observe(this, (entity) -> {
            if (entity == null) {
                return;
            }
            long timestamp = TimeUtil.getTimestamp();
            if (entity.getHover() != null) {
                // Start and end strings are converted to second timestamps so they can be compared
                // with the current time read once above. The hover and popup sections are checked
                // against the same instant.
                int start_time = TimeUtil.getTimestamp(entity.getHover().getStart_time());
                int end_time = TimeUtil.getTimestamp(entity.getHover().getEnd_time());
                int status = DataUtil.castInt(entity.getHover().getStatus());
                //处理悬窗
                if (timestamp > start_time && timestamp < end_time && status == 1) {
                    // Glide loads the floating image with the application context. The click
                    // handler reads the hover fields at click time and routes by priority: VIP
                    // course id, then course id, then live id, then a non-empty URL. Ids of zero
                    // or less count as absent.
                    Glide.with(App.getApp()).load(CommonUtil.getImageUrl(entity.getHover().getCover_url())).into(accessActivity);
                    accessActivity.setOnClickListener((view) -> {
                        int course_vip_id = DataUtil.castInt(entity.getHover().getVip_course_id());
                        int course_id = DataUtil.castInt(entity.getHover().getCourse_id());
                        int live_id = DataUtil.castInt(entity.getHover().getLive_id());
                        if (course_vip_id > 0) {
                            Routerfit.register(RouterApi.class).launchShiCaoVipActivity(0, course_vip_id);
                        } else if (course_id > 0) {
                            //课程
                            Routerfit.register(RouterApi.class).launchShopDetailActivity(course_id, 1, "", "");
                        } else if (live_id > 0) {
                            //直播
                            Routerfit.register(RouterApi.class).skipLiveActivity(String.valueOf(live_id), false);
                        } else if (CommonUtil.isNotEmptyStr(entity.getHover().getUrl())) {
                            Routerfit.register(RouterApi.class).launchWebView(entity.getHover().getUrl());
                        }
                        //神策
                        SensorsUtils.track("entry_activity", new String[]{"element_name", "ads_name"}, new String[]{"悬浮按钮入口", DataUtil.getStrValue(() -> entity.getHover().getName())});
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }
            //处理弹窗
            if (entity.getPopup() != null) {
                // The popup's window is checked the same way as the hover's. Outside the window
                // the shown flag is cleared, so the next campaign starts unseen.
                int popupStartTime = TimeUtil.getTimestamp(entity.getPopup().getStart_time());
                int popupEndTime = TimeUtil.getTimestamp(entity.getPopup().getEnd_time());
                int popupStatus = DataUtil.castInt(entity.getPopup().getStatus());
                // A server reset number above the stored one clears the shown flag, so the popup
                // appears again. For example, with 2 stored and 3 received the flag is removed and
                // 3 is stored. With 3 stored and 3 received the flag stays.
                if (timestamp > popupStartTime && timestamp < popupEndTime && popupStatus == 1) {
                    //check 弹窗是不是要重置显示
                    if ((int) KVUtils.get("activity_11_is_showed_reset", 0) < DataUtil.castInt(entity.getPopup().getReset())) {
                        KVUtils.remove("activity_2019_11");
                    }
                    KVUtils.put("activity_11_is_showed_reset", DataUtil.castInt(entity.getPopup().getReset()));
                    // The flag is set by the popup's image and cancel handlers. When it is unset
                    // the popup is requested, and isShowedActivity still limits it to one per
                    // activity instance.
                    boolean activityIsShowed = (boolean) KVUtils.get("activity_2019_11", false);
                    if (!activityIsShowed) {
                        showActivityDialog(entity.getPopup().getCover_url(), DataUtil.castInt(entity.getPopup().getVip_course_id()),
                                DataUtil.castInt(entity.getPopup().getCourse_id()), DataUtil.castInt(entity.getPopup().getLive_id()),
                                entity.getPopup().getUrl(), entity.getPopup().getName());
                    }
                } else {
                    KVUtils.remove("activity_2019_11");
                }
            }
        });
        //处理推送
        GlobalInit.getAppVM().pushLive.observe(this, new Observer<PushLiveEntity>() {
            @Override
            public void onChanged(PushLiveEntity entity) {
                // 处理推送直播信息
                if (entity != null) {
                    showDialog(entity.getTitle(), entity.getContent(), "立即观看", null, entity.getLive_id(), null);
                }
            }
        });
        GlobalInit.getAppVM().pushCourse.observe(this, new Observer<PushCourseEntity>() {
            @Override
            public void onChanged(PushCourseEntity entity) {
                if (entity != null) {
                    showDialog(entity.getTitle(), entity.getContent(), "立即查看", null, null, entity.getCourse_id());
                }
            }
        });
        GlobalInit.getAppVM().pushUrl.observe(this, entity -> {
            if (entity != null) {
                showDialog(entity.getTitle(), entity.getContent(), "查看详情", entity.getUrl(), null, null);
            }
        });
        GlobalInit.getAppVM().pushText.observe(this, entity -> {
            if (entity != null) {
                showDialog(entity.getTitle(), entity.getContent(), "确定", null, null, null);
            }
        });
    }

    /**
     * The button opens a web view for a non-empty URL, otherwise the live room for a live id,
     * otherwise the course detail for a course id. A plain text push only closes the dialog. The
     * LiveData cleared afterwards is chosen by the same URL, live, course priority, and the
     * clearing happens as soon as the dialog shows, not when the button is tapped.
     */
    private void showDialog(String title, String message, String btn, String url, String live_id, String course_id) {
        new MyAlertDialog(this).setTitle(title)
                .setMessage(message)
                .setPositiveButton(btn, (dialog, which) -> {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(url)) {
                        Routerfit.register(RouterApi.class).launchWebView(url);
                    } else if (!TextUtils.isEmpty(live_id)) {
                        //处理直播
                        Routerfit.register(RouterApi.class).skipLiveActivity(live_id, true);
                    } else if (!TextUtils.isEmpty(course_id)) {
                        //处理课程
                        Routerfit.register(RouterApi.class).launchShopDetailActivity(DataUtil.castInt(course_id), 2, "", "");
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();
        //消息消费
        if (!TextUtils.isEmpty(url)) {
            // setValue(null) also notifies the observers registered in listenerCelebration, which
            // skip null, so clearing never opens another dialog.
            GlobalInit.getAppVM().pushUrl.setValue(null);
        } else if (!TextUtils.isEmpty(live_id)) {
            GlobalInit.getAppVM().pushLive.setValue(null);
        } else if (!TextUtils.isEmpty(course_id)) {
            GlobalInit.getAppVM().pushCourse.setValue(null);
        } else {
            GlobalInit.getAppVM().pushText.setValue(null);
        }
    }

    /**
     * Shows the full-screen campaign popup at most once per activity. Back press and outside taps
     * are disabled, so only the popup's image or cancel button closes it, and both record the
     * persistent shown flag.
     */
    private void showActivityDialog(String coverUrl, int vip_course_id, int course_id, int live_id, String url, String activity_name) {
        if (!isShowedActivity) {
            isShowedActivity = true;
            new XPopup.Builder(MainActivity.this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new Activity11Dialog(this, coverUrl, vip_course_id, course_id, live_id, url, activity_name))
                    .show();
        }
    }

    /**
     * Asks before leaving the main screen. The positive slot holds the button that only dismisses.
     * The cancel slot holds the button that calls the superclass back handling, which finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        //全局退出应用
        MyAlertDialog builder = new MyAlertDialog(this);
        builder.setTitle("退出提示").setMessage("确定要退出程序吗？").setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setCancelButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.super.onBackPressed();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    @Override
    public String getScreenUrl() {
        // Returning null supplies no page URL to the auto-tracker.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Extra page properties come from SensorsUtils.trackSubject with an empty subject.
        return SensorsUtils.trackSubject("");
    }

    /**
     * Runs on every start. After a 500 ms delay, a cached link is removed and then opened in a web
     * view, so it opens only once. The Handler is created on the main thread in onStart, so the
     * task runs on the main looper.
     */
    private void handleSkipUrl() {
        //跳转url
        new Handler().postDelayed(() -> {
            String skipUrl = CacheDiskUtils.getInstance().getString("skipUrl");
            if (CommonUtil.isNotEmptyStr(skipUrl)) {
                CacheDiskUtils.getInstance().remove("skipUrl");
                Routerfit.register(RouterApi.class).launchWebView(skipUrl);
            }
        }, 500);
    }

    private void selectTabView(int checkedId) {
        // All four tabs first get their unselected icon, and then only the chosen tab gets its
        // selected icon. An unknown id leaves all four unselected.
        switchView(layoutQuestion, imageQuestion, textQuestion, R.mipmap.shouyeweixuanz, false);
        switchView(layoutCourse, imageCourse, textCourse, R.mipmap.kecweixuanz, false);
        switchView(layoutShop, imageShop, textShop, R.mipmap.shangcweixuanz, false);
        switchView(layoutMine, imageMine, textMine, R.mipmap.wdeweixuanz, false);
        switch (checkedId) {
            case R.id.layout_question:
                switchView(layoutQuestion, imageQuestion, textQuestion, R.mipmap.shouyexuanz, true);
                break;
            case R.id.layout_course:
                switchView(layoutCourse, imageCourse, textCourse, R.mipmap.kecxuanzhong, true);
                break;
            case R.id.layout_shop:
                switchView(layoutShop, imageShop, textShop, R.mipmap.shangcxuanz, true);
                break;
            case R.id.layout_mine:
                switchView(layoutMine, imageMine, textMine, R.mipmap.wodexuanz, true);
                break;
            default: break;
        }
    }

    private void switchView(View parent, ImageView imageView, TextView textView, int resId, boolean isCheck) {
        // Only the icon resource is applied, so a tab's look depends entirely on which image is
        // passed.
        imageView.setImageResource(resId);
    }

    /**
     * 查看广告信息
     */
    private void showAdView() {
        // The banner request is made only for a logged-in user. Logged-out users never see the top
        // banner.
        if (!SettingUtils.getLoginState()) return;
        // The response passes through the shared HTTP transformer and then arrives in onNext as an
        // untyped object, either a list of ad maps or a single map.
        App.getRetrofit(MainApi.class).getAppBannerAd()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object response) {
                        // The network reply can arrive after the activity is gone, so UI work
                        // stops when it is destroyed.
                        if (MainActivity.this.isDestroyed()) {
                            return;
                        }
                        if (response != null) {
                            Map<String, Object> map = null;
                            // From a list, the first entry whose is_listened is 1 is taken. For
                            // example, given [{is_listened:0}, {is_listened:1, name:…}], the
                            // second entry is used. A single map is used only if its own
                            // is_listened is 1.
                            if (response instanceof List) {
                                List responseList = (List) response;
                                if (!responseList.isEmpty()) {
                                    for (Object obj : responseList) {
                                        Map<String, Object> adInfoMap = DataUtil.castMap(obj);
                                        int isListened = DataUtil.castInt(adInfoMap.get("is_listened"));
                                        if (isListened == 1) {//是否被监听
                                            map = adInfoMap;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                Map<String, Object> adInfoMap = DataUtil.castMap(response);
                                int isListened = DataUtil.castInt(adInfoMap.get("is_listened"));
                                if (isListened == 1) {//是否被监听
                                    map = adInfoMap;
                                }
                            }
                            // With no qualifying ad the banner keeps its layout visibility and
                            // nothing is bound.
                            if (map == null) return;

                            LinearLayout layout_ad = findViewById(R.id.layout_ad);
                            layout_ad.setVisibility(View.VISIBLE);
                            // An upward swipe dismisses the banner. The listener records the down
                            // point and, on release, hides the banner if the finger rose more than
                            // 10 px. Returning true consumes every touch that reaches this
                            // listener.
                            layout_ad.setOnTouchListener(new View.OnTouchListener() {
                                private float startX;
                                private float startY;
                                private float offsetX;
                                private float offsetY;
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            startX = event.getX();
                                            startY = event.getY();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            offsetX = event.getX() - startX;
                                            offsetY = event.getY() - startY;
                                            // For example, a press at y=80 released at y=60 gives
                                            // -20, which hides the banner. A release at y=75 gives
                                            // -5, which leaves it.
                                            if(offsetY < -10) {
                                                try {
                                                    if (layout_ad.getVisibility() == View.VISIBLE) {
                                                        layout_ad.setVisibility(View.INVISIBLE);
                                                        layout_ad.setAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.silde_to_top));
                                                    }
                                                } catch (Exception e) {
                                                    Timber.e(e);
                                                }
                                            }
                                            break;
                                    }
                                    return true;
                                }
                            });
                            try {
                                // The banner slides in from the top. A failure to load the
                                // animation is only logged, and the banner still shows without it.
                                layout_ad.setAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.silde_from_top));
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            TextView content = layout_ad.findViewById(R.id.text_ad);
                            TextView title = layout_ad.findViewById(R.id.text_ad_title);
                            TextView btn = layout_ad.findViewById(R.id.text_ad_btn);
                            ImageView iconImageView = layout_ad.findViewById(R.id.img_ad_gif);
                            String contentStr = DataUtil.castString(map.get("content"));
                            String titleStr = DataUtil.castString(map.get("name"));
                            content.setText(contentStr);
                            title.setText(titleStr);
                            // Glide is bound to the activity only while it is alive, because
                            // loading into a destroyed activity is not allowed.
                            if(!MainActivity.this.isDestroyed()) {
                                Glide.with(MainActivity.this).load(R.mipmap.app_ad_1).into(iconImageView);
                            }
                            // Auto-dismisses after 6000 ms, but only if the banner is still
                            // visible, so an earlier swipe or button tap is not animated again.
                            new Handler().postDelayed(() -> {
                                try {
                                    if (layout_ad.getVisibility() == View.VISIBLE) {
                                        layout_ad.setVisibility(View.INVISIBLE);
                                        layout_ad.setAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.silde_to_top));
                                    }
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            }, 6000);

                            // The copy exists because map is reassigned above and so cannot be
                            // captured by the anonymous listener. finalMap is the value the button
                            // reads.
                            Map<String, Object> finalMap = map;
                            btn.setOnClickListener(new ViewOnClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    int vip_course_id = DataUtil.castInt(finalMap.get("vip_course_id"));
                                    int course_id = DataUtil.castInt(finalMap.get("course_id"));
                                    int live_id = DataUtil.castInt(finalMap.get("live_id"));
                                    String url = DataUtil.castString(finalMap.get("url"));

                                    // The banner is hidden before navigating. Routing uses the VIP
                                    // course id first, then the course id, then the live id, then
                                    // a non-empty URL turned into a full address by getUrlByPath.
                                    layout_ad.setVisibility(View.INVISIBLE);
                                    try {
                                        layout_ad.setAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.silde_to_top));
                                    }catch (Exception e) {
                                        Timber.e(e);
                                    }

                                    if (vip_course_id > 0) {
                                        Routerfit.register(RouterApi.class).launchShiCaoVipActivity(0, vip_course_id);
                                    } else if (course_id > 0) {
                                        //课程
                                        Routerfit.register(RouterApi.class).launchShopDetailActivity(course_id, 2, "", "");
                                    } else if (live_id > 0) {
                                        //直播
                                        Routerfit.register(RouterApi.class).skipLiveActivity(String.valueOf(live_id), false);
                                    } else if (CommonUtil.isNotEmptyStr(url)) {
                                        //活动H5
                                        Routerfit.register(RouterApi.class).launchWebView(CommonUtil.getUrlByPath(url));
                                    }
                                    int isListened = DataUtil.castInt(finalMap.get("is_listened"));
                                    //神策上报
                                    if (isListened == 1) {
                                        SensorsUtils.track("entry_activity", new String[]{"element_name", "ads_name"}, new String[]{"app顶部广告", DataUtil.getStrValue(() -> DataUtil.castString(finalMap.get("name")))});
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed banner request is only logged, and the banner stays hidden.
                        Timber.e(e);
                    }
                });
    }

    /**
     * Full-screen XPopup view for the campaign popup. It is an inner class, so it can be built
     * only from a MainActivity and keeps a reference to it.
     */
    public class Activity11Dialog extends FullScreenPopupView {
        private final String cover;
        private final String detail;
        private final int courseId;
        private final int liveId;
        private final String name;
        private final int vipCourseId;

        /**
         * cover carries the image address, while the parameter named url carries the link to
         * open and is stored as detail.
         */
        public Activity11Dialog(Context context, String cover, int vip_course_id, int course_id, int live_id, String url, String activity_name) {
            super(context);
            this.cover = cover;
            this.detail = url;
            this.courseId = course_id;
            this.liveId = live_id;
            this.name = activity_name;
            this.vipCourseId = vip_course_id;
        }

        @Override
        protected void onCreate() {
            // The cover image is loaded with the application context. Tapping it routes by the
            // same VIP course, course, live, URL priority as the floating button and uses detail
            // as the link.
            ImageView imageView = findViewById(R.id.activity_image);
            Glide.with(App.getApp()).load(CommonUtil.getImageUrl(cover)).into(imageView);
            imageView.setOnClickListener((view) -> {
                if (vipCourseId > 0) {
                    Routerfit.register(RouterApi.class).launchShiCaoVipActivity(0, vipCourseId);
                } else if (courseId > 0) {
                    //课程
                    Routerfit.register(RouterApi.class).launchShopDetailActivity(courseId, 1, "", "");
                } else if (liveId > 0) {
                    //直播
                    Routerfit.register(RouterApi.class).skipLiveActivity(String.valueOf(liveId), false);
                } else if (CommonUtil.isNotEmptyStr(detail)) {
                    //活动H5
                    Routerfit.register(RouterApi.class).launchWebView(detail);
                }
                // Setting this flag before dismissing stops listenerCelebration from showing the
                // popup again until the server's reset number rises or the campaign window ends.
                KVUtils.put("activity_2019_11", true);
                dismiss();
                //神策上报
                SensorsUtils.track("entry_activity", new String[]{"element_name", "ads_name"}, new String[]{"活动弹窗入口", DataUtil.getStrValue(() -> name)});
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            findViewById(R.id.btn_cancel).setOnClickListener((view)-> {
                // Closing with cancel sets the same persistent flag, so declining counts as seen.
                KVUtils.put("activity_2019_11", true);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        protected int getImplLayoutId() {
            // Supplies the layout that holds the activity_image and btn_cancel views used in
            // onCreate.
            return R.layout.view_activity_2019_11;
        }
    }
}
