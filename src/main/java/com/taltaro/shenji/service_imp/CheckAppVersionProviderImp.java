/*
 * Asks the backend for version and campaign data and acts on the reply in the activity that asked.
 * check calls MainApi.checkAppVersion through the common response transformer. On success the
 * campaign part always goes to AppViewModel.celebration. Then either the upgrade dialog is shown
 * or, if requested, an up-to-date toast. Errors are only logged, so a failed check shows nothing.
 */
package com.taltaro.shenji.service_imp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.entity.update.CheckAppVersionEntity;
import com.taltaro.lib_common.entity.update.IBaseUpdateEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.service.ICheckAppVersionProvider;
import com.taltaro.lib_common.view.MyAlertDialog;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.toast.T;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.shenji.http.MainApi;

import timber.log.Timber;

/**
 * 版本检查：hands the campaign settings to AppViewModel.celebration and offers a new version.
 */
public class CheckAppVersionProviderImp implements ICheckAppVersionProvider {

    @Override
    public void check(Activity activity, boolean showNoUpdate) {
        App.getRetrofit(MainApi.class).checkAppVersion()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<CheckAppVersionEntity>() {
                    @Override
                    public void onNext(CheckAppVersionEntity entity) {
                        // setValue needs the main thread. The default httpResponseTransformer
                        // delivers onNext there, as RxUtilsTest checks.
                        GlobalInit.getAppVM().celebration.setValue(entity.getActivity());
                        IBaseUpdateEntity upgrade = entity.getUpgrade();
                        // A reply with no upgrade block, or with a block that has no new app,
                        // counts as up to date.
                        if (upgrade != null && upgrade.hasNewApp()) {
                            showUpgrade(activity, upgrade);
                        } else if (showNoUpdate) {
                            T.show("已是最新版本");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // This overrides CommonObserver's error handling without calling super, so
                        // nothing reaches the user.
                        Timber.e(e, "版本检查失败");
                    }
                });
    }

    private void showUpgrade(Activity activity, IBaseUpdateEntity upgrade) {
        // The reply may arrive after the activity has gone. A dialog is not attached to a
        // finishing or destroyed activity, so the offer is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A forced update offers no way to go on without it.
        MyAlertDialog dialog = new MyAlertDialog(activity).setTitle("发现新版本 " + upgrade.getAppVersionName())
                .setMessage(upgrade.getAppUpdateLog())
                .setCancelable(!upgrade.forceAppUpdate())
                .setPositiveButton("立即更新", (d, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.getAppApkUrl()))));
        // The cancel button is added only for an optional update, which matches setCancelable
        // above.
        if (!upgrade.forceAppUpdate()) {
            dialog.setCancelButton("以后再说", null);
        }
        dialog.show();
    }
}
