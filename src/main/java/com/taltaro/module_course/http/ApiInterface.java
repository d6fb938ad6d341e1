/*
 * Declares nine Retrofit HTTP calls for the course detail page: reads of the detail, paged
 * ratings, answer service and share-to-unlock state, and posts of a video rating, cart addition,
 * points exchange, share claim and HLS line request. Every method returns an RxJava Observable of
 * HttpResult around its payload, so a request goes out when that Observable is subscribed. Paths
 * begin with a slash, so Retrofit resolves them against the host of the base URL and drops any
 * path the base URL carries.
 */
package com.taltaro.module_course.http;

import com.taltaro.lib_core.http.model.HttpResult;
import com.taltaro.module_course.http.course.CourseComment;
import com.taltaro.module_course.http.course.CourseCrackShare;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.http.course.CourseShareActiveResult;
import com.taltaro.module_course.http.request.course.CourseShareActiveReq;
import com.taltaro.module_course.http.request.course.VideoCommentReq;
import com.taltaro.module_course.http.request.course.VideoHlsRep;
import com.taltaro.module_course.http.request.course.VideoHlsReq;
import com.taltaro.module_course.ui.course.detail.SolutionService;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the course detail page.
 */
public interface ApiInterface {

    /**
     * courseId goes out as the course_id query parameter, e.g. 12 gives
     * /wxpub/api/course_detail?course_id=12; the ratings and crack-share calls use the same name.
     */
    @GET("/wxpub/api/course_detail")
    Observable<HttpResult<CourseDetail>> getCourseDetail(@Query("course_id") int courseId);

    //课程评价，每页10条，page从1开始
    @GET("/wxpub/api/course_comment")
    Observable<HttpResult<List<CourseComment>>> getCourseComment(@Query("course_id") int courseId, @Query("page") int page);

    //视频评分
    @POST("/storage/video/comment")
    Observable<HttpResult<Object>> commentVideo(@Body VideoCommentReq req);

    //加入购物车
    @POST("/wxpub/api/shopping_cart_add")
    Observable<HttpResult<Object>> addShoppingCart(@Body Map<String, Object> body);

    //积分兑换
    @POST("/wxpub/integral/exchange")
    Observable<HttpResult<Object>> integralExchange(@Body Map<String, Object> body);

    //答疑服务
    @GET("/wxpub/api/solution_service")
    Observable<HttpResult<SolutionService>> getSolutionService();

    //多次分享活动
    @GET("/wxpub/share/crack_share")
    Observable<HttpResult<CourseCrackShare>> getCrackShare(@Query("course_id") int courseId);

    //分享人数已满，领取课程
    @POST("/wxpub/share/active")
    Observable<HttpResult<CourseShareActiveResult>> shareActive(@Body CourseShareActiveReq req);

    //线路HLS地址，key = md5(randomStr + courseId + videoId)
    @POST("/storage/video/hls")
    Observable<HttpResult<VideoHlsRep>> getVideoHls(@Header("random-str") String randomStr, @Header("key") String key, @Body VideoHlsReq req);
}
