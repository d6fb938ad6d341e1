/*
 * Turns a raw push message JSON into one of four typed events on the shared AppViewModel, and adds
 * push tags through the Umeng PushAgent. handlePush parses the message with UMessage and flattens
 * its extras, title, text and url into one string map. Gson serializes that map once and reads it
 * back as the entity chosen by which key is present. The value is posted, so observers get it on
 * the main thread. Parse or conversion failures are only logged.
 */
package com.taltaro.shenji.service_imp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taltaro.lib_common.GlobalInit;
import com.taltaro.lib_common.entity.PushCourseEntity;
import com.taltaro.lib_common.entity.PushLiveEntity;
import com.taltaro.lib_common.entity.PushTextEntity;
import com.taltaro.lib_common.entity.PushUrlEntity;
import com.taltaro.lib_common.livedata.AppViewModel;
import com.taltaro.lib_common.service.IBindPushAliasProvider;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_core.base.App;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 推送：a Umeng push body becomes the AppViewModel push value its extras name (live, course, url,
 * else plain text); tags go to the Umeng push SDK.
 */
public class BindPushAliasProviderImp implements IBindPushAliasProvider {

    @Override
    public void handlePush(String msg) {
        try {
            UMessage message = new UMessage(new JSONObject(msg));
            // The extras are copied so the keys added below don't write into the message's own
            // map. A message without extras starts from an empty map.
            Map<String, String> fields = message.extra == null ? new HashMap<>() : new HashMap<>(message.extra);
            // The title and the text are stored under title and content, and they overwrite any
            // extra of the same name.
            fields.put("title", message.title);
            fields.put("content", message.text);
            // A url from the extras wins. The message's own url is used only when the extras had
            // none and it is non-empty.
            if (!fields.containsKey("url") && CommonUtil.isNotEmptyStr(message.url)) {
                fields.put("url", message.url);
            }
            Gson gson = new Gson();
            // The map becomes a JSON tree once, so each entity class below reads the same fields
            // by name. Gson ignores any keys an entity lacks.
            JsonElement json = gson.toJsonTree(fields);
            AppViewModel vm = GlobalInit.getAppVM();
            // The order decides the type: live_id beats course_id, which beats url. A message with
            // both live_id and url becomes a live push, and one with none of them becomes plain
            // text.
            if (CommonUtil.isNotEmptyStr(fields.get("live_id"))) {
                // postValue allows handlePush to run off the main thread; LiveData delivers the
                // latest posted value on the main thread.
                vm.pushLive.postValue(gson.fromJson(json, PushLiveEntity.class));
            } else if (CommonUtil.isNotEmptyStr(fields.get("course_id"))) {
                vm.pushCourse.postValue(gson.fromJson(json, PushCourseEntity.class));
            } else if (CommonUtil.isNotEmptyStr(fields.get("url"))) {
                vm.pushUrl.postValue(gson.fromJson(json, PushUrlEntity.class));
            } else {
                vm.pushText.postValue(gson.fromJson(json, PushTextEntity.class));
            }
        } catch (Exception e) {
            // Bad JSON or a failed conversion is logged and the message is dropped, and nothing is
            // posted.
            Timber.e(e, "推送消息解析失败");
        }
    }

    @Override
    public void addTag(String... tags) {
        // The callback only logs whether adding the tags succeeded. A failure is not retried.
        PushAgent.getInstance(App.getApp()).getTagManager().addTags((isSuccess, result) ->
                Timber.d("推送标签 %s", isSuccess), tags);
    }
}
