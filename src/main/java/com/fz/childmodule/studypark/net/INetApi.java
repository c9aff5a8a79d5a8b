/*
 * Declares the Retrofit service for the study park backend. Each method maps one relative path
 * either to a GET with query parameters or to a POST with a map body. Each returns an RxJava
 * stream of the server's FZResponse envelope: an Observable, or a Single for the advert list.
 * ParkNetApi builds an instance through the net provider's createApi and wraps these calls,
 * turning ints into text and filling the body maps. Retrofit leaves out any @Query whose value is
 * null, which is how callers skip optional filters. A request is only sent once the returned
 * stream is subscribed.
 */
package com.fz.childmodule.studypark.net;

import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.childmodule.studypark.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.data.javabean.MainCourse;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.data.javabean.MainCourseLesson;
import com.fz.childmodule.studypark.data.javabean.SelectedTextbookAd;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.data.javabean.StudyReport;
import com.fz.childmodule.studypark.data.javabean.UnitReport;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface INetApi {

    /**
     * is_from_share is text; passing null drops it from the URL, as
     * ParkNetApi.getAlbumDetailCourses does.
     */
    @GET("album/detail")
    Observable<FZResponse<FZCourseAlbum>> getAlbumDetail(@Query("album_id") String albumId, @Query("is_from_share") String isFromShare);

    /**
     * start and rows page through the album's courses; they are sent as text, so callers format
     * the numbers first.
     */
    @GET("album/courseList")
    Observable<FZResponse<List<FZCourse>>> getAlbumCourseList(@Query("album_id") String albumId,
                                                              @Query("start") String start,
                                                              @Query("rows") String rows);

    /**
     * Each filter can be null to leave it out. ParkNetApi.getAlbumListByFilter sends a null level
     * for grade 0, a null institution for an empty id, and always a null volume.
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<FZHomeWrapperAlbum>>> getAlbumList(@Query("level") String level,
                                                                  @Query("volume") String volume,
                                                                  @Query("publish_id") String publishId,
                                                                  @Query("institution_id") String id,
                                                                  @Query("start") String start,
                                                                  @Query("rows") String rows);

    /**
     * Both ids are primitive ints, so they are always sent, even when they are 0.
     */
    @GET("study/index")
    Observable<FZResponse<List<StudyIndexWrapper>>> getStudyIndex(@Query("illustration_difficulty_id") int difficultyId ,@Query("magicGammaLevelId") int gameLevelId);

    @GET("main/report")
    Observable<FZResponse<StudyReport>> getMainCourseReport(@Query("main_course_id") String courseId);

    @GET("institution/publish")
    Observable<FZResponse<List<FZChoosePublisher>>> getPublishers(@Query("institution_id") String id,@Query("volume") String volume);

    @GET("album/myHandouts")
    Observable<FZResponse<List<FZCourseAlbum>>> getMyHandouts(@Query("institution_id") String id,@Query("start") String start, @Query("rows") String rows);

    @POST("home/unlikeGuessAlbum")
    Observable<FZResponse> unlikeGuessAlbum(@Body Map<String,String> parmas);

    @GET("main/detail")
    Observable<FZResponse<MainCourseDetail>> getMainCourseDetail(@Query("main_course_id") String courseId);

    @GET("main/unitAchieve")
    Observable<FZResponse<UnitReport>> getUnitAchieve(@Query("main_course_id") String mainId,@Query("unit_id") String unitId);

    @POST("album/setMyLearn")
    Observable<FZResponse> setMyLearn(@Body Map<String,String> parmas);

    @GET("main/lessonList")
    Observable<FZResponse<List<MainCourseLesson>>> getLessonList(@Query("main_course_id") String mainId,@Query("unit_id") String unitId);

    @GET("main/lesson")
    Observable<FZResponse<LessonDetail>> getLesson(@Query("lesson_id") String lessonId);

    @POST("main/lessonExercise")
    Observable<FZResponse> submitLessonExercise(@Body Map<String,String> params);

    /**
     * As a Single, this emits exactly one response or one error, rather than a stream.
     */
    @GET("advert/lists")
    Single<FZResponse<List<SelectedTextbookAd>>> getTextbookAds(@Query("type") String type);

    @GET("album/publishList")
    Observable<FZResponse<List<FZChoosePublisher>>> getPublishList(@Query("volume") String volume);

    @POST("main/pureVideoUnit")
    Observable<FZResponse> reportPureVideoUnit(@Body Map<String,String> params);

    @POST("album/removeMyHandout")
    Observable<FZResponse> removeMyHandout(@Body Map<String,String> params);

    @POST("study/reportingDuration")
    Observable<FZResponse> reportStudyDuration(@Body Map<String,String> params);

    @POST("home/selfChooseAlbum")
    Observable<FZResponse> selfChooseAlbum(@Body Map<String,String> params);

    @POST("album/addMyHandout")
    Observable<FZResponse> addMyHandout(@Body Map<String,String> params);

    @GET("main/list")
    Observable<FZResponse<List<MainCourse>>> getMainCourseList(@Query("start") int start, @Query("rows") int rows, @Query("is_svip") int isVip);

    /**
     * uid is a boxed Integer, so null would drop it. ParkNetApi passes an int, which autoboxes, so
     * it is always sent.
     */
    @GET("home/guessAlbum")
    Observable<FZResponse<List<Albumdetail>>> getGuessAlbums(@Query("start") int start, @Query("rows") int rows, @Query("uid") Integer uid);

    @GET("main/purchasedCourse")
    Observable<FZResponse<List<FZPurchasedMainCourse>>> getPurchasedCourses(@Query("start") int start, @Query("rows") int rows);

    @POST("main/playFinished")
    Observable<FZResponse> reportPlayFinished(@Body Map<String,String> params);

    @POST("main/lessonTime")
    Observable<FZResponse> reportLessonTime(@Body Map<String,String> params);

    @POST("main/playLesson")
    Observable<FZResponse> reportPlayLesson(@Body Map<String,String> params);
}
