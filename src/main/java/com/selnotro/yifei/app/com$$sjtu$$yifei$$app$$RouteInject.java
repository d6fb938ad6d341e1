/*
 * Supplies the app module's part of the route table: each getRouteMap call builds a map from path
 * strings to eight classes, three reached through ServiceApi and five through page paths.
 */
package com.selnotro.yifei.app;

import com.selnotro.yifei.ioc.RouteInject;
import com.taltaro.shenji.service_imp.BindPushAliasProviderImp;
import com.taltaro.shenji.service_imp.CheckAppVersionProviderImp;
import com.taltaro.shenji.service_imp.CheckSelectSubjectProviderImp;
import com.taltaro.shenji.ui.BindPhoneActivity;
import com.taltaro.shenji.ui.BindWeixinActivity;
import com.taltaro.shenji.ui.GuideActivity;
import com.taltaro.shenji.ui.LoginWithWeiXinActivity;
import com.taltaro.shenji.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动生成注入类
 * 注意不要修改类名,不要修改包名,不要修改文件路径
 */
public class com$$sjtu$$yifei$$app$$RouteInject implements RouteInject {

    @Override
    public Map<String, Class<?>> getRouteMap() {
        // Fresh map per call, so changes made by a caller do not reach later calls. The
        // "/check/select/subject/provider" entry points to a provider, not an Activity.
        Map<String, Class<?>> routeMap = new HashMap<>();

        routeMap.put("/app/main/activity", MainActivity.class);
        routeMap.put("/check/select/subject/provider", CheckSelectSubjectProviderImp.class);
        routeMap.put("/app/guide/activity", GuideActivity.class);
        // ServiceApi's getBindPushAliasProvider and getCheckAppVersionProvider name these two
        // paths, so a key changed here must change there too or those lookups stop matching.
        routeMap.put("/app/push/provider", BindPushAliasProviderImp.class);
        routeMap.put("/app/check/version/provider", CheckAppVersionProviderImp.class);
        // RouterApi's two skipLoginWithWeiXinActivity overloads both use this path.
        routeMap.put("/login/weixin/activity", LoginWithWeiXinActivity.class);
        routeMap.put("/login/bind/weixin/activity", BindWeixinActivity.class);
        routeMap.put("/login/bind/phone/activity", BindPhoneActivity.class);

        return routeMap;
    }
}
