package com.taltaro.lib_common.api;

import com.google.gson.JsonObject;
import com.taltaro.lib_common.entity.AddSolutionResultEntity;
import com.taltaro.lib_common.entity.Subject1Entity;
import com.taltaro.lib_common.entity.UserInfoEntity;
import com.taltaro.lib_core.http.model.HttpResult;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints shared by the modules: the user and the profession tree.
 */
public interface HttpCommonApi {

    @GET("/wxpub/api/user_info")
    Observable<HttpResult<UserInfoEntity>> getUserInfo();

    //绑定了手机号即成功，未绑定返回 1006
    @GET("/wxpub/api/user_bind_phone")
    Observable<HttpResult<Object>> userIsBindPhone();

    /**
     * The subjects of each profession: group name -> profession name -> subjects. 0 means every
     * profession.
     */
    @GET("/wxpub/api/user_all_subjects")
    Observable<HttpResult<Map<String, Map<String, ArrayList<Subject1Entity>>>>> getUserAllSubjects1(@Query("profession_id") int professionId);

    /**
     * 附加答疑：提交问题（来源、科目、课程、视频、描述、图片）
     */
    @POST("/wxpub/api/add_solution")
    Observable<HttpResult<AddSolutionResultEntity>> addSolution(@Body JsonObject question);
}
