package com.taltaro.module_question.http;

import com.taltaro.lib_common.entity.BannerBean;
import com.taltaro.lib_core.http.model.HttpResult;
import com.taltaro.module_question.entity.IntegralBannerRep;
import com.taltaro.module_question.entity.LiveAndrRecommendEntity;
import com.taltaro.module_question.entity.QuestionMenuItemEntity;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the question home page.
 */
public interface QuestionApi {

    //题库首页banner：科目所属职称的
    @GET("/wxpub/api/question_banner")
    Observable<HttpResult<ArrayList<BannerBean>>> getQuestionBanner(@Query("subject_id") int subjectId);

    /**
     * The two menus of a subject, under "menu1" and "menu2".
     */
    @GET("/wxpub/api/question_menu")
    Observable<HttpResult<Map<String, ArrayList<QuestionMenuItemEntity>>>> getQuestionMenu(@Query("subject_id") int subjectId);

    //直播和推荐课程
    @GET("/wxpub/api/question_live_recommend")
    Observable<HttpResult<LiveAndrRecommendEntity>> getLiveAndRecommend(@Query("subject_id") int subjectId);

    //积分商城轮播
    @GET("/wxpub/api/integral_banner")
    Observable<HttpResult<ArrayList<IntegralBannerRep>>> getIntegralBanner();
}
