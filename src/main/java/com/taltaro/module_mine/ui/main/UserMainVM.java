/*
 * Backs the mine tab. It keeps the current user in an observable field, exposes click commands
 * that open other screens, and fills three menu lists from the user_center endpoint. onCreate
 * starts both requests, and fetchUserInfo runs again on each pull-to-refresh; both of its branches
 * end by calling the fragment's finishRefresh. Each menu item carries a route string, and a tap
 * finds the RouterApi method whose Go annotation has that value and invokes it by reflection. The
 * three adapters are created once and reused.
 */
package com.taltaro.module_mine.ui.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnotro.yifei.annotation.Go;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.entity.UserInfoEntity;
import com.taltaro.lib_common.mvvm.base.BaseViewModel;
import com.taltaro.lib_common.mvvm.binding.command.BindingCommand;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.service.ISolutionServiceProvider;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.module_mine.R;
import com.taltaro.module_mine.entity.UserCenterEntity;
import com.taltaro.module_mine.http.MineApi;
import com.taltaro.module_mine.ui.integral.IntegralOverDetailActivity;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * 我的：用户信息、各入口和三组菜单
 */
public class UserMainVM extends BaseViewModel<UserMainFragment> {
    /**
     * The proxy used for the named skip and launch calls, and the target of the reflective invoke
     * in open.
     */
    private final RouterApi routerApi = Routerfit.register(RouterApi.class);
    /**
     * One adapter per list of UserCenterEntity. top and top1 use four-column grids and bottom uses
     * one column.
     */
    private final MenuAdapter topAdapter = new MenuAdapter();
    private final MenuAdapter top1Adapter = new MenuAdapter();
    private final MenuAdapter bottomAdapter = new MenuAdapter();

    /**
     * Set to null when logged out and to the fetched entity otherwise.
     */
    public ObservableField<UserInfoEntity> userInfo = new ObservableField<>();

    public BindingCommand<View> goLogin = new BindingCommand<>(view -> {
        if (!SettingUtils.getLoginState()) {
            routerApi.skipLoginWithWeiXinActivity();
        }
    });
    public BindingCommand<View> copy = new BindingCommand<>(view -> {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("user_num", userInfo.get().getUser_num()));
        T.show("已复制");
    });
    public BindingCommand<View> bindPhone = new BindingCommand<>(view -> routerApi.skipBindPhoneActivity());
    public BindingCommand<View> myMessage = new BindingCommand<>(view -> routerApi.launchMyMessageActivity());
    /**
     * The provider decides the outcome. hasAccess opens the solution page tagged with this class
     * name, connectService opens customer service for the given id, and unSelectSubject does
     * nothing.
     */
    public BindingCommand<View> myQuestion = new BindingCommand<>(view -> Routerfit.register(ServiceApi.class).getSolutionServiceProvider()
            .execute(activity, new ISolutionServiceProvider.SolutionCallback() {
                @Override
                public void hasAccess() {
                    routerApi.skipSolutionActivity("UserMainVM");
                }

                @Override
                public void connectService(int serviceId) {
                    routerApi.launchKeFuActivity(serviceId, 1);
                }

                @Override
                public void unSelectSubject() {
                }
            }));
    /**
     * These activities are started from a class-name string, so a wrong name fails only when the
     * entry is tapped.
     */
    public BindingCommand<View> myOrder = new BindingCommand<>(view -> startActivity("com.taltaro.module_shop.ui.MyOrderActivity"));
    public BindingCommand<View> myVideoOffline = new BindingCommand<>(view -> startActivity("com.taltaro.module_course.ui.video_offline.VideoOfflineActivity"));
    public BindingCommand<View> layoutScore = new BindingCommand<>(view -> startActivity(IntegralOverDetailActivity.class.getName()));
    public BindingCommand<View> layoutShop = new BindingCommand<>(view -> routerApi.launchIntegralShopActivity());

    /**
     * Each command runs when its RecyclerView is handed over. It gives the view a grid with the
     * column count shown here and the matching adapter.
     */
    public BindingCommand<RecyclerView> bindTopAdapter = new BindingCommand<>(rv -> bindMenu(rv, topAdapter, 4));
    public BindingCommand<RecyclerView> bindTop1Adapter = new BindingCommand<>(rv -> bindMenu(rv, top1Adapter, 4));
    public BindingCommand<RecyclerView> bindBottomAdapter = new BindingCommand<>(rv -> bindMenu(rv, bottomAdapter, 1));

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        fetchUserInfo();
        App.getRetrofit(MineApi.class).getUserCenter()
                .compose(RxUtils.httpResponseTransformer())
                .as(RxUtils.autoDisposeConverter(bindView))
                .subscribe(new CommonObserver<UserCenterEntity>() {
                    @Override
                    public void onNext(UserCenterEntity entity) {
                        topAdapter.setNewData(entity.getTop());
                        top1Adapter.setNewData(entity.getTop1());
                        bottomAdapter.setNewData(entity.getBottom());
                    }
                });
    }

    /**
     * Loads the user when logged in; logged out, the header shows the login entry.
     */
    void fetchUserInfo() {
        // The logged-out path still calls finishRefresh, so a pull-to-refresh indicator does not
        // stay visible.
        if (!SettingUtils.getLoginState()) {
            userInfo.set(null);
            bindView.finishRefresh();
            return;
        }
        // doFinally sits before the auto-dispose converter, so finishRefresh runs on success, on
        // error and on disposal.
        App.getRetrofit(HttpCommonApi.class).getUserInfo()
                .compose(RxUtils.httpResponseTransformer())
                .doFinally(bindView::finishRefresh)
                .as(RxUtils.autoDisposeConverter(bindView))
                .subscribe(new CommonObserver<UserInfoEntity>() {
                    @Override
                    public void onNext(UserInfoEntity entity) {
                        userInfo.set(entity);
                    }
                });
    }

    private void startActivity(String className) {
        activity.startActivity(new Intent().setClassName(activity, className));
    }

    private void bindMenu(RecyclerView rv, MenuAdapter adapter, int spanCount) {
        rv.setLayoutManager(new GridLayoutManager(activity, spanCount));
        // The listener looks up the item by position when it is clicked, so it follows data that
        // setNewData replaces later.
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getData().get(position).getRoute()));
        rv.setAdapter(adapter);
    }

    /**
     * Opens the RouterApi page whose path is the route (pages without extras).
     */
    private void open(String route) {
        // getMethods lists public methods, including inherited ones. The first method whose Go
        // value equals the route and that takes no parameters wins. A route that only matches a
        // method with parameters is skipped.
        for (Method method : RouterApi.class.getMethods()) {
            Go go = method.getAnnotation(Go.class);
            if (go != null && go.value().equals(route) && method.getParameterTypes().length == 0) {
                try {
                    method.invoke(routerApi);
                } catch (Exception e) {
                    Timber.e(e);
                }
                return;
            }
        }
        // A null or unmatched route ends here and is only logged.
        Timber.w("no page for route %s", route);
    }

    private static class MenuAdapter extends BaseQuickAdapter<UserCenterEntity.MenuBean, BaseViewHolder> {
        MenuAdapter() {
            // Each item inflates item_user_menu and shows only the name. The route is used by the
            // click listener set in bindMenu.
            super(R.layout.item_user_menu);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserCenterEntity.MenuBean item) {
            helper.setText(R.id.text_name, item.getName());
        }
    }
}
