/*
 * Acts as the launch screen and decides where the app goes first. onCreate exits early if the
 * intent only brought an existing task to the front, starts a version check, and then branches on
 * the stored first-launch flag. On the first run it imports a token file from disk, clears the
 * flag, routes to the main or the login screen, and reads a channel id from the clipboard. On
 * later runs it opens the main screen after a delay. Results are kept in KVUtils and SettingUtils
 * for later screens, and push message bodies from onMessage are cached on disk.
 */
package com.taltaro.shenji.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnotro.yifei.route.Routerfit;
import com.umeng.message.UmengNotifyClickActivity;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.api.ServiceApi;
import com.taltaro.lib_common.entity.UserInfoEntity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.DataUtil;
import com.taltaro.lib_common.utils.FileUtil;
import com.taltaro.lib_common.utils.GsonUtil;
import com.taltaro.lib_common.utils.SensorsUtils;
import com.taltaro.lib_common.utils.SettingUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.http.exception.ApiException;
import com.taltaro.lib_core.utils.CacheDiskUtils;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.RxUtils;
import com.taltaro.shenji.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.util.Map;

import timber.log.Timber;

public class SplashActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            int flags = getIntent().getFlags();
            // When this flag is set, the activity was reached through an existing task, so it
            // finishes without routing again. A failure here is only logged, and startup
            // continues.
            if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        checkAppVersion();
        // The flag defaults to true when it was never stored, so a fresh install takes this
        // branch; writing false below makes the branch run once.
        boolean firstLaunch = (boolean) KVUtils.get("key_first_launch", true);
        if (firstLaunch) {
            Timber.d("第一次启动APP");
            SensorsUtils.trackAppInstall();
            //加载token信息
            loadTokenInfo();
            KVUtils.put("key_first_launch", false);
            // loadTokenInfo runs first, so a refresh token imported from the file has already set
            // the login state to true, and the user goes to the main screen with 1.
            if (SettingUtils.getLoginState()) {
                launchMain(1);
            } else {
                Routerfit.register(RouterApi.class).skipLoginWithWeiXinActivity(true);
                // The login route finishes the splash at once, without the one-second delay.
                finish();
            }
            //解析剪切板
            resolveClipboard();
        } else {
            // Later launches skip the login check here and pass 0.
            launchMain(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is applied on every finish, including the early exit in onCreate.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void checkAppVersion() {
        // just(0) only serves to run the provider's check on Schedulers.io. The emitted value is
        // ignored, and errors are logged.
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .doOnNext(integer -> {
                    Routerfit.register(ServiceApi.class).getCheckAppVersionProvider().check(this, false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        Timber.e(e);
                    }
                });
    }

    /**
     * 解析本地保存的token
     */
    private void loadTokenInfo() {
        try {
            // The file sits in a box folder under the parent of the cache directory, which is the
            // app's data directory.
            String parentPath = App.getApp().getCacheDir().getParent();
            Timber.d("parent path  %s", parentPath);
            File file = new File(parentPath + "/box", "log.txt");
            boolean exists = file.exists();
            Timber.d("token file %s", exists);
            if (!exists) {
                Timber.w("token file 不存在");
                return;
            }
            // The content is decoded in order: Base64, then bytes to a string, then URL-decoding
            // as UTF-8, then JSON to a map. A failure at any step lands in the catch and skips the
            // rest.
            String content = FileUtil.readTxt(file);
            byte[] decode = Base64.decode(content.getBytes(), Base64.DEFAULT);
            String json = new String(decode);
            String decodedJson = URLDecoder.decode(json, "UTF-8");
            Timber.d("token file decoded");
            Map<String, Object> dic = GsonUtil.toMap(decodedJson);
            // The "b" entry is stored as the device id and the "a" entry as the refresh token; an
            // empty value leaves its key untouched.
            String deviceId = DataUtil.castString(dic.get("b"));
            String refreshToken = DataUtil.castString(dic.get("a"));
            if (CommonUtil.isNotEmptyStr(deviceId)) {
                KVUtils.put("key_random_device_id", deviceId);
            }
            if (CommonUtil.isNotEmptyStr(refreshToken)) {
                KVUtils.put("key_refresh_token", refreshToken);
                SettingUtils.setLoginState(true);
                // The file is deleted only when a refresh token was found; otherwise it stays on
                // disk.
                FileUtil.delFile(file.getPath());
            }
            // Both binding checks run whenever the file parses, even without a token. They are
            // asynchronous and do not hold up routing.
            checkUserIsBindWeixin();
            checkUserIsBindPhone();
        } catch (Exception e) {
            Timber.e(e, "处理token文件失败");
        }
    }

    private void checkUserIsBindWeixin() {
        App.getRetrofit(HttpCommonApi.class).getUserInfo()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<UserInfoEntity>() {
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        if (userInfoEntity != null) {
                            // The Weixin bind state is set to true when wx_bind is 1 or user_type
                            // is not 2, and it is never set to false here. For example, wx_bind 0
                            // with user_type 2 leaves it unchanged and sets the phone state
                            // instead.
                            if (userInfoEntity.getWx_bind() == 1) {
                                SettingUtils.setBindWeixinState(true);
                            } else if (userInfoEntity.getUser_type() != 2) {
                                SettingUtils.setBindWeixinState(true);
                            }
                        }
                        if (userInfoEntity != null && userInfoEntity.getUser_type() == 2) {
                            SettingUtils.setBindPhoneState(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    private void resolveClipboard() {
        try {
            String content = CommonUtil.getClipContent();
            // Only clipboard text with this prefix is handled. The remainder is Base64-decoded to
            // JSON and its "channel" member is read; a missing member makes get return null, and
            // the resulting exception is caught below.
            if (content.startsWith("zhiliaoshare/string;")) {
                content = content.replace("zhiliaoshare/string;", "");
                byte[] decode = Base64.decode(content.getBytes("UTF-8"), Base64.DEFAULT);
                String json = new String(decode);
                Timber.d("解密后 %s", json);
                JsonElement element = GsonUtil.getJsonParser().parse(json);
                JsonObject object = element.getAsJsonObject();
                String channelId = object.get("channel").getAsString();
                if (CommonUtil.isNotEmptyStr(channelId)) {
                    Timber.d("解析渠道为 %s", channelId);
                    KVUtils.put("KEY_COURSE_GIFT_CHANNEL", channelId);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "解析剪切板失败");
        }
    }

    private void checkUserIsBindPhone() {
        App.getRetrofit(HttpCommonApi.class).userIsBindPhone()
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        SettingUtils.setBindPhoneState(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only error code 1006 clears the phone-bound state; any other error
                        // leaves it as it was.
                        if (e.code == 1006) {
                            SettingUtils.setBindPhoneState(false);
                        }
                    }
                });
    }

    private void launchMain(int loginState) {
        // The one-second delay keeps the splash visible. The Handler posts to the main looper of
        // this thread, and finish follows the routing call.
        new Handler().postDelayed(() -> {
            Routerfit.register(RouterApi.class).skipMainActivity(loginState, 0, false);
            finish();
        }, 1000);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // super.onMessage runs even for a null intent; only the caching step is skipped.
        if (intent == null) {
            return;
        }
        try {
            String message = intent.getStringExtra("body");
            Timber.w("push onMessage %s", message);
            // Each message body overwrites the previous one under the same cache key.
            CacheDiskUtils.getInstance().put("pushMessage", message);
        } catch (Exception e) {
            Timber.e(e, "推送消息解析失败");
        }
    }
}
