package com.fz.childmodule.match.net;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.data.javabean.CourseCategory;
import com.fz.childmodule.match.data.javabean.DubCollection;
import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.childmodule.match.data.javabean.FZCollectionCourse;
import com.fz.childmodule.match.data.javabean.FZContest;
import com.fz.childmodule.match.data.javabean.FZContestCertificate;
import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.childmodule.match.data.javabean.FZContestEditInfo;
import com.fz.childmodule.match.data.javabean.FZContestJoinedUsers;
import com.fz.childmodule.match.data.javabean.FZContestMyJoined;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.childmodule.match.data.javabean.FZContestUserDetail;
import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.childmodule.match.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.childmodule.match.data.javabean.FZHomeBlueCourse;
import com.fz.childmodule.match.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.childmodule.match.data.javabean.FZSearchOldResultWrapper;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the contest (match) and check-in activity module.
 */
public interface INetApi {

    // ---- contests ----

    /** All contests open to the user. */
    @GET("match/lists")
    Observable<FZResponse<List<FZContest>>> getContests(@Query("start") int start, @Query("rows") int rows);

    /** The contests the user takes part in. */
    @GET("match/myLists")
    Observable<FZResponse<List<FZContest>>> getMyContests(@Query("start") int start, @Query("rows") int rows);

    /** The contests the user started (created), with their review state. */
    @GET("match/myCreate")
    Observable<FZResponse<List<FZContestDetail>>> getMySelfStartedMatchList(@Query("start") int start,
                                                                            @Query("rows") int rows);

    /** The contests the user joined. */
    @GET("match/myJoin")
    Observable<FZResponse<ArrayList<FZContestMyJoined>>> getMySelfJoinedMatchList(@Query("start") int start,
                                                                                  @Query("rows") int rows);

    /** Looks a contest up by its invitation code. */
    @GET("matchSelf/queryMatches")
    Observable<FZResponse<FZContestQueryResult>> queryMatches(@Query("code") String code);

    @POST("match/delete")
    Observable<FZResponse> deleteStartedMatch(@Body Map<String, String> params);

    @GET("match/joinUsers")
    Observable<FZResponse<ArrayList<FZContestJoinedUsers>>> getMatchJoinedPerson(@Query("match_id") String matchId,
                                                                                 @Query("group_id") String groupId,
                                                                                 @Query("start") int start,
                                                                                 @Query("rows") int rows);

    @GET("match/showList")
    Observable<FZResponse<ArrayList<FZContestShow>>> getMatchShowList(@Query("type") int showType,
                                                                      @Query("group_name") String groupName,
                                                                      @Query("group_id") String groupId);

    @GET("match/userDetail")
    Observable<FZResponse<FZContestUserDetail>> getUserDetail(@Query("uid") String playerId,
                                                              @Query("match_id") String matchId,
                                                              @Query("group_id") String groupId);

    @POST("match/add")
    Observable<FZResponse<Object>> createContest(@Body FZContestCreateInfo createInfo);

    @POST("match/edit")
    Observable<FZResponse<Object>> editContest(@Query("match_id") String matchId, @Body FZContestCreateInfo createInfo);

    @GET("match/detail")
    Observable<FZResponse<FZContestEditInfo>> getContestDetail(@Query("match_id") String matchId);

    @GET("match/certificate")
    Observable<FZResponse<FZContestCertificate>> getContestCertificate(@Query("match_id") String contestId,
                                                                       @Query("group_id") String groupId);

    @GET("match/groups")
    Observable<FZResponse<List<FZGroupBean>>> getMatchGroups(@Query("match_id") String matchId);

    @GET("institutionPunch/groups")
    Observable<FZResponse<List<FZGroupBean>>> getInstitutionGroups(@Query("match_id") String matchId);

    /** The classes that can join: type, institution (here the contest) id, paging, and one. */
    @GET("group/chatGroup")
    Observable<FZResponse<List<FZClassBean>>> getClassList(@Query("type") int type,
                                                           @Query("institution_id") String id,
                                                           @Query("start") int start,
                                                           @Query("rows") int rows,
                                                           @Query("one") int one);

    // ---- check-in (punch) activities ----

    /** All activities of an institution (or, with no institution, of the user's classes). */
    @GET("punch/lists")
    Observable<FZResponse<List<ActiveItem>>> getActiveList(@Query("institution_id") String institutionId,
                                                           @Query("is_institution") int isInstitution,
                                                           @Query("start") String start,
                                                           @Query("rows") String rows);

    /** The activities the user created. */
    @GET("punch/myCreate")
    Observable<FZResponse<List<ActiveItem>>> getCreatedActiveList(@Query("institution_id") String institutionId,
                                                                  @Query("is_class") int isClass,
                                                                  @Query("start") String start,
                                                                  @Query("rows") String rows);

    @POST("punch/delete")
    Observable<FZResponse> deleteActive(@Body Map<String, String> params);

    @GET("punch/myJoin")
    Observable<FZResponse<List<ActiveItem>>> getJoinedActiveList(@Query("punch_id") String activeId,
                                                                 @Query("start") String start,
                                                                 @Query("rows") String rows);

    @GET("punch/listById")
    Observable<FZResponse<List<ActiveItem>>> getActiveListById(@Query("punch_id") String activeId,
                                                               @Query("start") String start,
                                                               @Query("rows") String rows);

    @GET("punch/punchData")
    Observable<FZResponse<FZPunchDataBean>> getPunchData(@Query("punch_id") String punchId, @Query("date") String date);

    @GET("institutionPunch/punchData")
    Observable<FZResponse<FZPunchDataBean>> getPKindergartenPunchData(@Query("punch_id") String punchId,
                                                                      @Query("institution_id") String institutionId,
                                                                      @Query("date") String date);

    /** Reminds the members of the tasks to check in. */
    @POST("institutionPunch/remind")
    Observable<FZResponse> postPunchTask(@Body Map<String, String> params);

    // ---- picking the videos of a contest or activity ----

    @GET("course/category")
    Observable<FZResponse<List<CourseCategory>>> getCourseCategories();

    @GET("basic/newCates")
    Observable<FZResponse<List<FZCourseFilterTag>>> typedCourses(@Query("type") String courseType,
                                                                 @Query("category_id") String categoryId,
                                                                 @Query("nature_id") String natureId);

    @GET("course/getCourseList")
    Observable<FZResponse<List<FZHomeWrapperCourse>>> filterCourses(@QueryMap Map<String, String> params,
                                                                    @Query("type") String courseType);

    @GET("course/blueCourse")
    Observable<FZResponse<List<FZHomeBlueCourse>>> filterBlueCourses(@QueryMap Map<String, String> params);

    @GET("album/getAlbumList")
    Observable<FZResponse<List<FZHomeWrapperAlbum>>> filterAlbums(@QueryMap Map<String, String> params);

    @GET("course/myAlbumCollect")
    Observable<FZResponse<List<FZCourseAlbum>>> collectionAlbums(@Query("start") int start, @Query("rows") int rows);

    /**
     * 我的教材 (the same list as the study park's textbook shelf)
     */
    @GET("album/myHandouts")
    Observable<FZResponse<List<FZCourseAlbum>>> getMyBookList(@Query("start") String start, @Query("rows") String rows,
                                                              @Query("institution_id") String institutionId);

    @GET("course/myCourseCollect")
    Observable<FZResponse<List<FZCollectionCourse>>> getCollectList(@Query("start") int start,
                                                                    @Query("rows") int rows,
                                                                    @Query("keyword") String keyword);

    @POST("search/oldCourseAlbum")
    Observable<FZResponse<List<FZSearchOldResultWrapper>>> searchCourse(@Body Map<String, String> params);

    @GET("album/detail")
    Observable<FZResponse<FZCourseAlbum>> getAlbumDetail(@Query("album_id") String albumId, @Query("sort") String sort);

    @GET("album/courseList")
    Observable<FZResponse<List<FZCourse>>> getAlbumCourses(@Query("album_id") String albumId,
                                                           @Query("start") String start,
                                                           @Query("rows") String rows);

    @GET("course/checkCollect")
    Observable<FZResponse<DubCollection>> getCollectStatus(@Query("course_id") String courseId,
                                                           @Query("album_id") String albumId);

    @POST("course/collect")
    Observable<FZResponse<DubCollection>> addCollect(@Body Map<String, String> params);

    @POST("course/deleteCollect")
    Observable<FZResponse> cancelCollect(@Body Map<String, String> params);

    // ---- public pages ----

    /** The public web page urls (contest agreement, introduction, cooperation). */
    @GET("public/getUrl")
    Observable<FZResponse<FZPublicUrl>> getPublicUrl();
}
