/*
 * Declares the Retrofit endpoints the course module calls, each returning an RxJava Observable of
 * an HttpResult envelope. Paths start with a slash, so Retrofit resolves them from the host root
 * of the base URL, not relative to its path.
 */
package com.taltaro.module_course.ui.couse_homepage;

import com.taltaro.lib_common.entity.ProfessionCourseEntity;
import com.taltaro.lib_core.http.model.HttpResult;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoRecommendRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLabelRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnRecordRep;
import com.taltaro.module_course.http.request.shicao_vip.ShicaoVipLearnUploadReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseApi {

    @GET("/wxpub/api/recommend")
    Observable<HttpResult<Object>> getVideoFirstPage();
    
    @GET("/wxpub/api/user_course")
    Observable<HttpResult<ProfessionCourseEntity>> getAllCourse();

    @GET("/wxpub/api/user_profession_course")
    Observable<HttpResult<ProfessionCourseEntity>> getprofessionData(@Query("profession_id") int professionId);

    //实操推荐
    @GET("/wxpub/shicao/recommend_label")
    Observable<HttpResult<ShicaoVipLabelRep>> getShicaoLabel(@Query("type") int type , @Query("label_id") int labelId, @Query("vip_course_id") int vipCourseId);

    //实操推荐
    @GET("/wxpub/shicao/recommend")
    Observable<HttpResult<ShicaoRecommendRep>> getShicaoRecommend(@Query("vip_course_id") int id);

    /**
     * The same path serves reads and writes: GET fetches the learning record for a vip_course_id,
     * and the POST below sends a ShicaoVipLearnUploadReq body.
     */
    @GET("/storage/video/shicao_learn_course")
    Observable<HttpResult<ShicaoVipLearnRecordRep>> getShicaoLearnCourse(@Query("vip_course_id") int vip_course_id);

    //上传实操课程
    @POST("/storage/video/shicao_learn_course")
    Observable<HttpResult<Object>> uploadShicaoLearnCourse(@Body ShicaoVipLearnUploadReq req);
}
