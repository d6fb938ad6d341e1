/*
 * Declares page navigation as interface methods: @Go gives the route path and each @Extra gives
 * the key under which an argument is passed. Every path here matches, character for character, a
 * key in one of the RouteInject maps; for example, "0203/shop/detail/activity" in module_course's
 * map resolves to MainDetailActivity. Several paths appear on more than one method, and such
 * methods differ only in the extras they send.
 */
package com.taltaro.lib_common.api;

import com.selnotro.yifei.annotation.Extra;
import com.selnotro.yifei.annotation.Go;
import com.selnotro.yifei.route.ActivityCallback;
import com.taltaro.lib_common.entity.CommentEntity;
import com.taltaro.lib_common.entity.ShopInfo;

import java.util.ArrayList;

/**
 * 页面路由：Routerfit.register(RouterApi.class)
 */
public interface RouterApi {

    @Go("/common/webview/activity")
    boolean launchWebView(@Extra("url") String url);

    @Go("0203/shop/detail/activity")
    boolean launchShopDetailActivity(@Extra("courseId") int courseId, @Extra("from") int from,
                                     @Extra("sourcePageTitle") String sourcePageTitle, @Extra("sourcePageId") String sourcePageId);

    @Go("/shicao/vip/activity")
    boolean launchShiCaoVipActivity(@Extra("tab") int tab, @Extra("courseId") int courseId);

    @Go("/shicao/vip/label/activity")
    boolean launchShiCaoVipLabelActivity(@Extra("courseId") int courseId, @Extra("labelId") int labelId, @Extra("type") int type,
                                         @Extra("label") String label, @Extra("isShowBanner") int isShowBanner);

    /**
     * Unlike the int ids elsewhere, liveId is passed as a String.
     */
    @Go("0205/question/live/activity")
    boolean skipLiveActivity(@Extra("liveId") String liveId, @Extra("isPush") boolean isPush);

    @Go("/app/main/activity")
    boolean skipMainActivity(@Extra("subTabPosition") int subTabPosition, @Extra("bottomTabPosition") int bottomTabPosition,
                             @Extra("isFromLoginOrRegister") boolean isFromLoginOrRegister);

    @Go("/login/weixin/activity")
    boolean skipLoginWithWeiXinActivity();

    /**
     * Same path as the overload above; this one adds the isFirstLaunch extra, while the
     * no-argument form passes none.
     */
    @Go("/login/weixin/activity")
    boolean skipLoginWithWeiXinActivity(@Extra("isFirstLaunch") boolean isFirstLaunch);

    @Go("/login/bind/weixin/activity")
    boolean skipBindWeixinActivity(@Extra("isFromLogin") boolean isFromLogin);

    @Go("/login/bind/phone/activity")
    boolean skipBindPhoneActivity();

    @Go("/mine/message/activity")
    boolean launchMyMessageActivity();

    /**
     * The extra here is an ActivityCallback object rather than plain data, like the callback
     * extras of the comment and order-confirm routes.
     */
    @Go("0101/question/subject/choose/activity")
    boolean launchSubjectChooseActivity(@Extra("callback") ActivityCallback callback);

    @Go("/course/kefu/activity")
    boolean launchKeFuActivity(@Extra("subjectId") int subjectId, @Extra("type") int type);

    /**
     * The path begins with "/course", but the question module's map binds it to
     * GetKeFuGroupActivity; the kefu route above is bound in the course module.
     */
    @Go("/course/kefu/group/activity")
    boolean launchKeFuGroupActivity(@Extra("professionId") int professionId);

    @Go("/shop/cart/activity")
    boolean launchShoppingCartActivity();

    /**
     * Same cart path as above, with a courseId extra added.
     */
    @Go("/shop/cart/activity")
    boolean launchShoppingCartActivity(@Extra("courseId") int courseId);

    @Go("/course/comment/activity")
    boolean launchCommentActivity(@Extra("comment") CommentEntity comment, @Extra("callback") ActivityCallback callback);

    @Go("/shop/order/confirm/activity")
    boolean launchShopOrderConfirm(@Extra("shopInfos") ArrayList<ShopInfo> shopInfos, @Extra("isFromCart") boolean isFromCart);

    /**
     * Second of three methods on the order-confirm path: it sends tradePno and a callback, where
     * the first sends shopInfos and isFromCart.
     */
    @Go("/shop/order/confirm/activity")
    boolean launchShopOrderConfirm(@Extra("tradePno") String tradePno, @Extra("callback") ActivityCallback callback);

    /**
     * Third use of the order-confirm path, sending shopInfos with courseId, vipCourseId and
     * vipCourseName.
     */
    @Go("/shop/order/confirm/activity")
    boolean launchShopOrderConfirmForShiCao(@Extra("shopInfos") ArrayList<ShopInfo> shopInfos, @Extra("courseId") int courseId,
                                            @Extra("vipCourseId") int vipCourseId, @Extra("vipCourseName") String vipCourseName);

    @Go("/shop/order/detail/activity")
    boolean launchShopOrderDetail(@Extra("tradePno") String tradePno);

    @Go("/mine/generalize/share/activity")
    boolean launchGeneralizeShareActivity(@Extra("courseId") int courseId);

    @Go("/mine/coupon/activity")
    boolean launchMyCouponActivity();

    @Go("0123/question/single/question/sub/activity")
    boolean skipSingleQuestionSubActivity(@Extra("subjectId") int subjectId);

    @Go("/mine/integral/share/activity")
    boolean launchIntegralShareActivity();

    @Go("/mine/integral/shop/activity")
    boolean launchIntegralShopActivity();

    @Go("0103/question/do/catalog/activity")
    boolean launchDoQuestionCatalogActivity(@Extra("title") String title, @Extra("subjectId") int subjectId,
                                            @Extra("showProgress") boolean showProgress, @Extra("showVip") boolean showVip,
                                            @Extra("type") int type, @Extra("mode") int mode, @Extra("contents") String contents);

    @Go("0113/question/intelligent/activity")
    boolean launchIntelligentQuestionActivity(@Extra("subjectId") int subjectId, @Extra("subjectName") String subjectName);

    /**
     * No extras; the "0109" prefix must match the question module's key exactly.
     */
    @Go("0109/question/exam/month/activity")
    boolean launchExamMonthMainActivity();

    @Go("0121/question/exam/day/activity")
    boolean launchExamDayMainActivity(@Extra("subjectId") int subjectId);

    @Go("0106/question/star/activity")
    boolean launchStarQuestionActivity(@Extra("type") int type, @Extra("subjectId") int subjectId,
                                       @Extra("chapterExercise") String chapterExercise, @Extra("simulatedTestPaper") String simulatedTestPaper,
                                       @Extra("overYearsQuestions") String overYearsQuestions, @Extra("vipGuaranteedQuestion") String vipGuaranteedQuestion);

    /**
     * The from extra is a String here, while launchShopDetailActivity sends from as an int.
     */
    @Go("/question/solution/activity")
    boolean skipSolutionActivity(@Extra("from") String from);
}
