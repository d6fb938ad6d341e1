/*
 * Works out which subject or profession id the user has and reports it through a SelectResult
 * callback as a pair (id was already stored, id). check branches on CommonConstant.PLATFORM_TYPE.
 * Four platform values go to query, which uses a stored profession id or fetches the user's
 * subject tree and stores the first group that matches the platform's level. Any other value goes
 * to zlApp, which uses a stored subject id or opens the subject chooser. Both paths read KVUtils
 * keys, so once a non-zero id is stored, later calls return it at once.
 */
package com.taltaro.shenji.service_imp;

import android.app.Activity;

import com.selnotro.yifei.route.ActivityCallback;
import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.HttpCommonApi;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_common.entity.Subject1Entity;
import com.taltaro.lib_common.observer.CommonObserver;
import com.taltaro.lib_common.service.ICheckSelectSubjectProvider;
import com.taltaro.lib_common.utils.ProfessionUtils;
import com.taltaro.lib_core.base.App;
import com.taltaro.lib_core.utils.KVUtils;
import com.taltaro.lib_core.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class CheckSelectSubjectProviderImp implements ICheckSelectSubjectProvider {

    @Override
    public void check(SelectResult callback) {
        // The four listed cases fall through to query; any other value, including an unknown
        // platform, goes to zlApp.
        switch (CommonConstant.PLATFORM_TYPE) {
            case "app_cj":
            case "app_zj":
            case "app_sc":
            case "app_cjb":
                query(callback);
                break;
            default:
                zlApp(callback);
                break;
        }
    }

    private void zlApp(SelectResult callback) {
        // 0 is the default and means nothing has been chosen yet; a non-zero id is reported with
        // true straight away.
        int id = (int) KVUtils.get("key_user_select_subject_id", 0);
        if (id == 0) {
            // The chooser answers asynchronously. The callback fires only when the result is
            // RESULT_OK and data is an Integer, so a cancelled chooser never calls back, and this
            // method does not store the chosen id itself.
            Routerfit.register(RouterApi.class).launchSubjectChooseActivity(new ActivityCallback() {
                @Override
                public void onActivityResult(int result, Object data) {
                    if (result == Activity.RESULT_OK) {
                        if (data instanceof Integer) {
                            if (callback != null) {
                                // For example, if the chooser returns 12, the call is
                                // callback.result(false, 12), where false marks a fresh choice.
                                callback.result(false, (int) data);
                            }
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.result(true, id);
            }
        }
    }

    private void query(SelectResult callback) {
        // This key is separate from the subject key used by zlApp.
        int id = (int) KVUtils.get("key_user_select_profession_id", 0);
        if (id != 0) {
            if (callback != null) {
                callback.result(true, id);
            }
        } else {
            // All the work happens in doOnNext, upstream of observeOn(mainThread). The
            // subscriber's onNext is empty, so callers get the result only through the callback
            // invoked inside the lambda.
            App.getRetrofit(HttpCommonApi.class).getUserAllSubjects1(0).compose(RxUtils.httpResponseTransformer(false))
                    .doOnNext(map -> {
                        // The whole map is saved before the scan, so it is stored even when no
                        // group matches.
                        ProfessionUtils.saveProfessionDatas(map);
                        Set<String> outerSet = map.keySet();
                        // The map has the shape outer key to group name to subject list. If no
                        // group matches, nothing is stored and the callback is never invoked.
                        for (String key : outerSet) {
                            Map<String, ArrayList<Subject1Entity>> innerMap = map.get(key);
                            if (innerMap == null || innerMap.size() == 0) {
                                // a null or empty outer group is skipped; the scan goes on
                                continue;
                            }
                            Set<String> innerSet = innerMap.keySet();
                            for (String groupName : innerSet) {
                                ArrayList<Subject1Entity> subjects = innerMap.get(groupName);
                                if (subjects == null || subjects.size() == 0) {
                                    continue;
                                }
                                // Only the first entity's profession id stands for the whole
                                // group.
                                int innerId = subjects.get(0).getProfessionId();
                                // The first match is stored and reported once, and ends the scan.
                                switch (CommonConstant.PLATFORM_TYPE) {
                                    // app_cj, app_cjb and app_sc match group names containing
                                    // "初级"; app_zj matches "中级". For example, with app_zj and
                                    // groups "初级X" then "中级Y" in iteration order, the first group
                                    // hits break and the second group's id is stored.
                                    case "app_cj":
                                        if (groupName.contains("初级")) {
                                            KVUtils.put("key_user_select_profession_id", innerId);
                                            if (callback != null) {
                                                callback.result(true, innerId);
                                            }
                                            // return leaves the doOnNext lambda, not query, so
                                            // both loops stop.
                                            return;
                                        }
                                        // break leaves only the switch, so the inner loop moves on
                                        // to the next group name.
                                        break;
                                    case "app_cjb":
                                        if (groupName.contains("初级")) {
                                            KVUtils.put("key_user_select_profession_id", innerId);
                                            if (callback != null) {
                                                callback.result(true, innerId);
                                            }
                                            return;
                                        }
                                        break;
                                    case "app_zj":
                                        if (groupName.contains("中级")) {
                                            KVUtils.put("key_user_select_profession_id", innerId);
                                            if (callback != null) {
                                                callback.result(true, innerId);
                                            }
                                            return;
                                        }
                                        break;
                                    case "app_sc":
                                        if (groupName.contains("初级")) {
                                            KVUtils.put("key_user_select_profession_id", innerId);
                                            if (callback != null) {
                                                callback.result(true, innerId);
                                            }
                                            return;
                                        }
                                        break;
                                    default:
                                        zlApp(callback);
                                        break;
                                }
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver<Map<String, Map<String, ArrayList<Subject1Entity>>>>() {
                        @Override
                        public void onNext(Map<String, Map<String, ArrayList<Subject1Entity>>> stringMapMap) {

                        }
                    });
        }
    }
}
