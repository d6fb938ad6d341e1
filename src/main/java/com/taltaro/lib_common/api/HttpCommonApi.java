package com.taltaro.lib_common.api;

import com.taltaro.lib_common.entity.Subject1Entity;
import com.taltaro.lib_common.entity.UserInfoEntity;
import com.taltaro.lib_core.http.model.HttpResult;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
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
}
