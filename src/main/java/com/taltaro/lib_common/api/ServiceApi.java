/*
 * Declares lookups of module services: each method's @Go path equals a key in a RouteInject map
 * whose value is the class bound to it, for example "/app/push/provider" bound to
 * BindPushAliasProviderImp in the app module.
 */
package com.taltaro.lib_common.api;

import com.selnotro.yifei.annotation.Go;
import com.taltaro.lib_common.service.IBindPushAliasProvider;
import com.taltaro.lib_common.service.ICheckAppVersionProvider;
import com.taltaro.lib_common.service.ICheckSelectSubjectProvider;
import com.taltaro.lib_common.service.IMainFragmentProvider;
import com.taltaro.lib_common.service.ISolutionServiceProvider;

/**
 * 模块服务：Routerfit.register(ServiceApi.class)
 */
public interface ServiceApi {

    @Go("/app/push/provider")
    IBindPushAliasProvider getBindPushAliasProvider();

    @Go("/app/check/version/provider")
    ICheckAppVersionProvider getCheckAppVersionProvider();

    @Go("/check/select/subject/provider")
    ICheckSelectSubjectProvider getCheckSelectSubjectProvider();

    /**
     * Four methods return IMainFragmentProvider and differ only in path: the question, course,
     * shop and user paths map to QuestionMainFragmentProviderImp, CourseMainFragmentProviderImp,
     * ShopMainFragmentProviderImp and UserMainFragmentProviderImp.
     */
    @Go("/question/main/fragment/provider")
    IMainFragmentProvider getQuestionMainFragmentProvider();

    @Go("/course/main/fragment/provider")
    IMainFragmentProvider getCourseMainFragmentProvider();

    @Go("/shop/main/fragment/provider")
    IMainFragmentProvider getShopMainFragmentProvider();

    @Go("/user/main/fragment/provider")
    IMainFragmentProvider getUserMainFragmentProvider();

    @Go("/course/solution/service/provider")
    ISolutionServiceProvider getSolutionServiceProvider();
}
