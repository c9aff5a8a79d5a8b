/*
 * Declares the home module's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, as SensitiveModel does through the net provider's createApi with a base URL.
 * Every method returns an RxJava Observable of FZResponse: the typed variants carry a payload, and
 * the raw ones are used where no payload type is declared. With the RxJava call adapter, nothing
 * is sent until the Observable is subscribed, and each new subscription sends the request again.
 * Parameters are sent in four ways: single @Query values, a @QueryMap, a @Body map, or form
 * fields.
 */
package com.fz.module.main.net;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.FZGuessLove;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomeMsg;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.fz.module.main.data.bean.HomeTabWrapper;
import com.fz.module.main.data.bean.IntegralNumber;
import com.fz.module.main.data.bean.MissionDetail;
import com.fz.module.main.data.bean.PetMessageWrapper;
import com.fz.module.main.data.bean.PetSpace;
import com.fz.module.main.data.bean.TaskPrize;
import com.fz.module.main.data.bean.TaskUnRecCount;
import com.fz.module.main.data.bean.Version;
import com.fz.module.main.homepages.newFm.model.FZCategory;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.signIn.FZSignInData;
import com.fz.module.main.ui.poem.bean.ThemeContentEntity;
import com.fz.module.main.ui.poem.bean.ThemeNatureEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeRequestApi {

    /**
     * A path that starts with "/" replaces any path segment in the base URL and keeps only its
     * host. The same applies to refreshHomeModule, getPoetryCourses and getHomeIndexV6. The other
     * paths are resolved relative to the base URL, so adding or removing the slash changes the URL
     * if the base URL ever gains a path.
     */
    @GET("/basic/getVersion")
    Observable<FZResponse<Version>> getVersion(@Query("app") String app_id, @Query("devicetoken") String devicetoken);

    @GET("basic/homeTabList")
    Observable<FZResponse<List<HomeTabWrapper>>> getHomeTabs();

    /**
     * The three int parameters are always sent, because an int cannot be null. Retrofit leaves out
     * a null devicetoken instead of sending an empty value.
     */
    @GET("home/index")
    Observable<FZResponse<List<HomeModule>>> getHomeModules(@Query("day_type") int day_type, @Query("illustration_difficulty_id") int illustration_difficulty_id
    , @Query("magicGammaLevelId") int magicGammaLevelId, @Query("uc_id") int uc_id, @Query("devicetoken") String devicetoken);

    @GET("messages/index")
    Observable<FZResponse<HomeMsg>> getMessages();

    /**
     * The text goes into the query string, which Retrofit URL-encodes. Long text therefore makes
     * the URL longer.
     */
    @GET("text/censor")
    Observable<FZResponse<List<String>>> censorText(@Query("text") String text);

    @GET("public/getUrl")
    Observable<FZResponse<FZPublicUrl>> getPublicUrl();

    @GET("magicSchool/firstInfo")
    Observable<FZResponse<PetSpace>> getPetSpace();

    @GET("/home/refreshModule")
    Observable<FZResponse<FZHomeWrapper>> refreshHomeModule(@Query("module") String module, @Query("id") String id, @Query("num") String num);

    @GET("sign/mybox")
    Observable<FZResponse<FZTreasureBoxData>> getTreasureBox(@Query("touid") String targetId);

    @POST("sign/supplyV6")
    Observable<FZResponse> supplySign(@Body Map<String, String> params);

    @GET("show/schoolShow")
    Observable<FZResponse<List<FZHomeWrapper.Course>>> getSchoolShows(@Query("school_id") String school_id, @Query("time_type") int time_type,
        @Query("start") int start, @Query("rows") int rows);

    @GET("sign/recommendSignCourse")
    Observable<FZResponse<HomeSignCourse>> getRecommendSignCourse();

    @FormUrlEncoded
    @POST("guess/love")
    Observable<FZResponse> submitGuessLove(@FieldMap Map<String, String> params);

    @GET("show/indexShowList")
    Observable<FZResponse<HomeShowModule>> getIndexShowList(@Query("start") int start, @Query("rows") int rows);

    @GET("show/newStudyShow")
    Observable<FZResponse<HomeShowModule>> getNewStudyShows(@Query("start") int start, @Query("rows") int rows);

    @POST("show/support")
    Observable<FZResponse> supportShow(@Body Map<String, String> params);

    /**
     * A POST with no parameters: Retrofit sends an empty request body. getTaskUnRecCount works the
     * same way.
     */
    @POST("pet/bubbles")
    Observable<FZResponse<List<PetMessageWrapper>>> getPetBubbles();

    @GET("top/showTop")
    Observable<FZResponse<FZRank>> getShowRank(@QueryMap Map<String, String> params);

    @GET("top/schoolTop")
    Observable<FZResponse<FZRank>> getSchoolRank(@QueryMap Map<String, String> params);

    @GET("top/signTop")
    Observable<FZResponse<FZRank>> getSignRank(@QueryMap Map<String, String> params);

    @POST("user/editMember")
    Observable<FZResponse<User>> editMember(@Body Map<String, String> params);

    @POST("pet/taskFinishNum")
    Observable<FZResponse<TaskUnRecCount>> getTaskUnRecCount();

    @POST("pet/taskList")
    Observable<FZResponse<MissionDetail>> getTaskList(@Body Map<String, String> params);

    /**
     * start and rows are Strings here, not the ints used elsewhere. A null String is left out of
     * the URL rather than sent.
     */
    @GET("square/themeContent")
    Observable<FZResponse<List<ThemeContentEntity>>> getThemeContents(@Query("themeId") String themeId, @Query("themeType") String themeType,
                                                                          @Query("nature_id") String nature_id, @Query("start") String start, @Query("rows") String rows);

    @GET("square/themeDetail")
    Observable<FZResponse<ThemeNatureEntity>> getThemeDetail(@Query("theme_id") String theme_id);

    @GET("show/systemSelectShow")
    Observable<FZResponse<List<HomeShowModule.HomeSingleShow>>> getSystemSelectShows(@Query("start") int start, @Query("rows") int rows);

    @GET("show/wideCityShow")
    Observable<FZResponse<List<HomeShowModule.HomeSingleShow>>> getWideCityShows(@Query("start") int start, @Query("rows") int rows);

    /**
     * natureIds goes as a single query value, so the caller must join several ids into one String
     * before the call.
     */
    @GET("/course/poetryCourseList")
    Observable<FZResponse<HomePoemWrapper>> getPoetryCourses(@Query("natureIds") String natureIds, @Query("start") String start, @Query("rows") String rows);

    @GET("sign/pageV6")
    Observable<FZResponse<FZSignInData>> getSignPage();

    @GET("chinese/home/index")
    Observable<FZResponse<List<FZHomeWrapper>>> getChineseHome();

    /**
     * Absolute path, while the chinese/home endpoints below stay relative to the base URL.
     */
    @GET("/home/index/v6")
    Observable<FZResponse<List<FZHomeWrapper>>> getHomeIndexV6();

    @GET("chinese/home/refreshModule")
    Observable<FZResponse<FZHomeWrapper>> refreshChineseModule(@Query("module") String module, @Query("id") String id, @Query("num") String num);

    @POST("pet/taskComplete")
    Observable<FZResponse<TaskPrize>> completeTask(@Body Map<String, String> params);

    @POST("pet/taskPrize")
    Observable<FZResponse<TaskPrize>> getTaskPrize(@Body Map<String, String> params);

    /**
     * Declared with a raw FZResponse, so callers get no typed payload, only the response wrapper.
     */
    @GET("advert/views")
    Observable<FZResponse> advertViews(@Query("id") String id, @Query("field") String field);

    @GET("integral/number")
    Observable<FZResponse<List<IntegralNumber>>> getIntegralNumbers();

    @POST("home/saveFeedCourseDifficult")
    Observable<FZResponse> saveFeedCourseDifficult(@Body Map<String, String> params);

    @POST("home/unsetFeedCourse")
    Observable<FZResponse> unsetFeedCourse(@Body Map<String, String> params);

    /**
     * Puts back a course taken out of the feed with unsetFeedCourse.
     */
    @POST("home/resetFeedCourse")
    Observable<FZResponse> resetFeedCourse(@Body Map<String, String> params);

    @POST("home/unlikeGuessAlbum")
    Observable<FZResponse> unlikeGuessAlbum(@Body Map<String, String> params);

    @GET("audioLesson/index")
    Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> getAudioLessons(@Query("category_id") String category_id, @Query("start") String start,
                                                                         @Query("rows") String rows, @Query("cid") String cid);

    @GET("audioLesson/category")
    Observable<FZResponse<List<FZCategory>>> getAudioCategories(@Query("cid") String cid);

    @GET("audioLesson/tabRecommend")
    Observable<FZResponse<List<FZNewFmAudio>>> getAudioTabRecommend();

    @GET("course/guess_love")
    Observable<FZResponse<List<FZGuessLove>>> getGuessLoveCourses(@Query("start") int start, @Query("rows") int rows);
}
