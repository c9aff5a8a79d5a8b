/*
 * Declares the dubbing module's HTTP endpoints as a Retrofit interface, which DubModel turns into
 * a working client once through the net provider's createApi. Each method names a relative path.
 * Reads are GET requests whose arguments become query parameters, and writes are POST requests
 * whose whole payload is one string map assembled in DubModel. Every call returns an RxJava
 * Observable of the server's FZResponse envelope, and the request is sent only when that
 * Observable is subscribed. Methods typed with a bare FZResponse give callers the status envelope
 * without typed data.
 */
package com.fz.childmodule.dubbing;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.base.DubSupport;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.model.FZAdvertOnOff;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.data.bean.FZStudentTaskDetail;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.data.bean.StudentTaskUpdateResult;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DubApiRequest {

    @GET("thirdSdk/onOff")
    Observable<FZResponse<FZAdvertOnOff>> getAdvertOnOff();

    @GET("abTest/noneVipDaily")
    Observable<FZResponse<AbTestCount>> getNoneVipDailyAbTest();

    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZExplain>> getPhoneticExplains();

    /**
     * user_id is filled in by DubModel.getStudentTaskDetail from the current user, so its callers
     * pass only the task and institution ids.
     */
    @GET("group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(@Query("task_id") String task_id,
                                                                     @Query("user_id") String user_id,
                                                                     @Query("institution_id") String institution_id);

    /**
     * Takes only task and institution ids; unlike getStudentTaskDetail, no user id is sent.
     */
    @GET("group/afterCommitTask")
    Observable<FZResponse<InsWorkInfo>> getAfterCommitTask(@Query("task_id") String taskId,
                                                           @Query("institution_id") String institution_id);

    /**
     * The body map is built in DubModel.updateStudentTask, where track_details already arrives as
     * a JSON string; every value in the map must be a String.
     */
    @POST("group/studentTaskUpdate")
    Observable<FZResponse<StudentTaskUpdateResult>> updateStudentTask(@Body Map<String, String> params);

    /**
     * is_from_share goes as an int query value here, whereas addMyHandout sends the same flag as
     * "1" or "0" in a POST body.
     */
    @GET("album/detail")
    Observable<FZResponse<AlbumDetail>> getAlbumDetail(@Query("album_id") String albumId, @Query("is_from_share") int isFromShare, @Query("institution_id") String institutionId);

    /**
     * @param nature_id 预置归类
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<AlbumDetail>>> getAlbumList(@Query("level") String level, @Query("volume") String volume, @Query("publish_id") String publish_id, @Query("institution_id") String institution_id, @Query("start") String start, @Query("rows") String rows, @Query("nature_id") String nature_id);

    /**
     * Paging uses a start offset and a rows count as ints, unlike getAlbumList, which takes every
     * query value, paging included, as a String.
     */
    @GET("album/courseList")
    Observable<FZResponse<List<CourseDetail>>> getAlbumCourseList(@Query("album_id") String albumId, @Query("institution_id") String institutionId, @Query("start") int start, @Query("rows") int rows);

    /**
     * DubModel may pass a null institution_id, and Retrofit leaves a null query value out of the
     * URL.
     */
    @GET("course/detail")
    Observable<FZResponse<CourseDetail>> getCourseDetail(@Query("course_id") String course_id, @Query("album_id") String album_id, @Query("institution_id") String institution_id);

    /**
     * Takes the same parameters as getCourseShows; the two differ only in path, and both return
     * CourseRank lists.
     */
    @GET("studyShow/courseHotShow")
    Observable<FZResponse<List<CourseRank>>> getCourseHotShows(@Query("course_id") String courseId,
                                                               @Query("start") int start,
                                                               @Query("rows") int rows);

    @GET("studyShow/courseShow")
    Observable<FZResponse<List<CourseRank>>> getCourseShows(@Query("course_id") String courseId,
                                                            @Query("start") int start,
                                                            @Query("rows") int rows);

    /**
     * The startPos argument is sent under the query name start, like the other paged calls.
     */
    @GET("studyShow/courseLastPeople")
    Observable<FZResponse<List<ShowDetailUser>>> getCourseLastPeople(@Query("course_id") String courseId,
                                                                     @Query("start") int startPos,
                                                                     @Query("rows") int rows);

    /**
     * Needs both the course and the album id, plus the start offset and row count for paging.
     */
    @GET("course/relatedCourse")
    Observable<FZResponse<List<CourseDetail>>> getRelatedCourses(@Query("course_id") String courseId,
                                                                 @Query("album_id") String albumId,
                                                                 @Query("start") int start,
                                                                 @Query("rows") int rows);



    /**
     * 添加
     * @param params course_id
     *               album_id
     */
    @POST("course/collect")
    Observable<FZResponse<DubCollection>> collectCourse(@Body Map<String, String> params);

    /**
     * 删除
     * @param params collect_id
     */
    @POST("course/deleteCollect")
    Observable<FZResponse> deleteCourseCollect(@Body Map<String, String> params);


    /**
     * 校验课程是否收藏过
     */
    @GET("course/checkCollect")
    Observable<FZResponse<DubCollection>> checkCourseCollect(@Query("course_id") String course_id,
                                                             @Query("album_id") String album_id);

    /**
     * 某个配音秀详情
     */
    @GET("show/detail")
    Observable<FZResponse<ShowDetail>> getShowDetail(@Query("show_id") String show_id);


    /**
     * Returns the support state of one show as DubSupport; supportShow below is the call that
     * changes it.
     */
    @GET("show/checkSupport")
    Observable<FZResponse<DubSupport>> checkShowSupport(@Query("show_id") String show_id);

    /**
     * The body from DubModel.supportShow holds show_id, show_uid and type as decimal strings; the
     * bare FZResponse carries no typed data back.
     */
    @POST("show/support")
    Observable<FZResponse> supportShow(@Body Map<String, String> params);

    /**
     * 某个配音秀评论列表
     */
    @GET("show/commentList")
    Observable<FZResponse<List<ShowDetailComment>>> getShowComments(@Query("show_id") String show_id,
                                                                    @Query("start") int start,
                                                                    @Query("rows") int rows);


    /**
     * 回复某个评论
     */
    @POST("show/commentReply")
    Observable<FZResponse<ShowDetailComment>> replyShowComment(@Body Map<String, String> params);

    /**
     * 增加配音秀评论
     */
    @POST("show/commentAdd")
    Observable<FZResponse<ShowDetailComment>> addShowComment(@Body Map<String, String> params);

    /**
     * The body from DubModel.deleteShowComment holds comment_id and show_id.
     */
    @POST("show/commentDelete")
    Observable<FZResponse> deleteShowComment(@Body Map<String, String> params);

    /**
     * 点赞某条评论
     */
    @POST("show/commentSupport")
    Observable<FZResponse> supportShowComment(@Body Map<String, String> params);

    /**
     * The body is exactly the map returned by DubbingPublishParams.getParams, sent without
     * changes.
     */
    @POST("show/add")
    Observable<FZResponse<DubbingPublishResult>> publishShow(@Body Map<String, String> params);

    /**
     * 用户在每个句子的得分
     *
     * @param params task_id, course_id, sentences, words
     */
    @POST("group/taskAnalyzeData")
    Observable<FZResponse> uploadTaskAnalyzeData(@Body Map<String, String> params);

    /**
     * 增加生词
     */
    @POST("words/add")
    Observable<FZResponse> addWord(@Body Map<String, String> params);

    /**
     * 配音秀分享
     * @param params show_id, share_type
     */
    @POST("show/shares")
    Observable<FZResponse> shareShow(@Body Map<String, String> params);

    /**
     * The body carries the single key enter, set in DubModel.getOverTimeCard.
     */
    @POST("vipOvertimeCard/gain")
    Observable<FZResponse<FZOverTimeModel>> gainVipOvertimeCard(@Body Map<String, String> params);

    /**
     * The nature id goes in the query string, and DubModel passes it through unchanged.
     */
    @GET("album/natureDetail")
    Observable<FZResponse<AlbumNature>> getAlbumNatureDetail(@Query("nature_id") String natureId);

    /**
     * 签到
     */
    @GET("sign/pageV6")
    Observable<FZResponse<SignPageV6>> getSignPage();

    /**
     * @param params album_id
     */
    @POST("funds/freeGive")
    Observable<FZResponse> giveFreeFunds(@Body Map<String, String> params);


    /**
     * 增加到我的讲义接口
     * @param params album_id, is_from_share
     */
    @POST("album/addMyHandout")
    Observable<FZResponse> addMyHandout(@Body Map<String, String> params);
}
