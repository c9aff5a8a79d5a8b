/*
 * Declares the dubbing module's HTTP endpoints as a Retrofit service interface. Each method maps
 * one relative path to one request and returns an RxJava Observable that emits the decoded
 * FZResponse wrapper. A Retrofit instance builds the implementation, and its base URL, converter
 * and call adapter decide the full URL, the body encoding and the threading; the interface itself
 * holds no state. Reads go out as GET with query parameters, while writes are POST with either a
 * converter-serialized body map or form fields. Endpoints without a typed payload use the raw
 * FZResponse, so callers see only its status fields.
 */
package com.fz.childmodule.dubbing.net;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.album.model.JKAlbum;
import com.fz.childmodule.dubbing.album.model.NewDifficultyLevel;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.base.DubSupport;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.model.FZCollectSingle;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.data.bean.DialogAdData;
import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.data.bean.FZAdvertBean;
import com.fz.childmodule.dubbing.data.bean.FZResponseState;
import com.fz.childmodule.dubbing.data.bean.FZStudentTaskDetail;
import com.fz.childmodule.dubbing.data.bean.FZTreasureBoxData;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.data.bean.MissAudioNumInfo;
import com.fz.childmodule.dubbing.data.bean.PicBookSingleEntity;
import com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity;
import com.fz.childmodule.dubbing.data.bean.ReciteSendEntity;
import com.fz.childmodule.dubbing.data.bean.RecommendVideoEntity;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.data.bean.StudentTaskUpdateResult;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.newFm.model.FZCollection;
import com.fz.childmodule.dubbing.newFm.model.FZSubscribe;
import com.fz.childmodule.dubbing.newFm.model.TaskNetEntity;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordNumber;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsCompleteBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitle;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleHead;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.childmodule.dubbing.work.works.data.WorkNetEntity;
import com.fz.childmodule.login.service.User;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * No request is built until the returned Observable is subscribed, and subscribing twice sends the
 * request twice, so callers that retry or share one result must arrange that themselves. Paths
 * have no leading slash, so they resolve beneath the base URL's path instead of replacing it.
 */
public interface DubApiRequest {

    /**
     * The map goes to the converter as-is, so its keys become the request's field names. No key
     * set is enforced here, and a missing entry reaches the server unchecked.
     */
    @POST("fans/add")
    Observable<FZResponse> addFan(@Body Map<String, String> addFan);

    @POST("user/editMember")
    Observable<FZResponse<User>> editMember(@Body Map<String, String> loginData);

    @GET("userDownload/getNum")
    Observable<FZResponse<MissAudioNumInfo>> getDownloadNum();

    @POST("userDownload/use")
    Observable<FZResponse> useDownload(@Body Map<String, String> userInfoData);

    /**
     * The payload decodes as TaskNetEntity.TaskEntity.TaskStatusEntity, so the return type, not
     * the method name, tells callers what they receive.
     */
    @GET("integral/getUserIntegral")
    Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> getSettingBean();

    @POST("integral/generalExchange")
    Observable<FZResponse> generalExchange(@Body Map<String, String> userInfoData);

    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZExplain>> getExplains();

    /**
     * Retrofit leaves out any query parameter whose value is null, so passing a null album_id
     * sends only course_id.
     */
    @GET("course/checkCollect")
    Observable<FZResponse<DubCollection>> checkCollect(@Query("course_id") String course_id,
                                                       @Query("album_id") String album_id);

    @POST("course/collect")
    Observable<FZResponse<DubCollection>> collectCourse(@Body Map<String, String> saveCollect);

    @POST("user/delCollect")
    Observable<FZResponse> delCollect(@Body Map<String, String> delCollect);

    @POST("user/addCollect")
    Observable<FZResponse<FZCollection>> userCollectCourse(@Body Map<String, String> saveCollect);

    @POST("collect/cateAdd")
    Observable<FZResponse> cateAdd(@Body Map<String, String> saveCollect);

    /**
     * The Java parameter names differ from the wire keys: typeId goes out as "tyid" and offset as
     * "start". Paging values are strings here; for example, offset "0" and rows "20" produce
     * type=…&tyid=…&start=0&rows=20.
     */
    @GET("collect/cateList")
    Observable<FZResponse<List<FZCollectSingle>>> collectList(@Query("type") String type, @Query("tyid") String typeId,
                                                              @Query("start") String offset, @Query("rows") String rows);

    /**
     * Only the subscribe call decodes a payload (FZSubscribe); unsubscribe below reads just the
     * status wrapper.
     */
    @POST("study/subscribe")
    Observable<FZResponse<FZSubscribe>> studySubscribe(
                                                       @Body Map<String, String> subscribeMap);

    @POST("study/unsubscribe")
    Observable<FZResponse> studyUnSubscribe(
                                                          @Body Map<String, String> delete);

    /**
     * Shares the advert/lists path with getAdvert. This variant adds the int "from" parameter,
     * which as a primitive is always sent, even when zero, and decodes entries as FZAdvertBean.
     */
    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> advertLists(@Query("type") String type,
                                                           @Query("from") int position);

    /**
     * Same path without "from", with entries decoded as CourseAdvert instead. The caller picks
     * which bean reads the response by picking the method.
     */
    @GET("advert/lists")
    Observable<FZResponse<List<CourseAdvert>>> getAdvert(@Query("type") String type);

    /**
     * start and rows are primitive ints, so they are always in the URL; institution_id is a String
     * and is dropped when null.
     */
    @GET("album/courseList")
    Observable<FZResponse<List<CourseDetail>>> getCourseList(@Query("album_id") String album_id,
                                                             @Query("institution_id") String institution_id,
                                                             @Query("start") int start, @Query("rows") int rows);

    /**
     * Every filter and both paging values are nullable Strings, so any filter passed as null is
     * omitted and the request carries only the rest.
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<AlbumDetail>>> getAlbumList(@Query("level") String level,
                                                           @Query("volume") String volume,
                                                           @Query("publish_id") String publish_id,
                                                           @Query("institution_id") String institution_id,
                                                           @Query("start") String start,
                                                           @Query("rows") String rows,
                                                           @Query("nature_id") String nature_id,
                                                           @Query("institution_album_cate") String institution_album_cate);
    @GET("album/getNewDifficultyLevel")
    Observable<FZResponse<List<NewDifficultyLevel>>> getNewDifficultyLevel();

    @GET("album/getJkAlbumList")
    Observable<FZResponse<List<JKAlbum>>> getJkAlbumList(@Query("difficulty") String difficulty,
                                                         @Query("start") String start,
                                                         @Query("rows") String rows);

    /**
     * is_from_share is a primitive int flag that is always sent, while each String id is omitted
     * when null.
     */
    @GET("album/detail")
    Observable<FZResponse<AlbumDetail>> albumDetail(@Query("album_id") String  album_id,
                                                    @Query("is_from_share") int  is_from_share,
                                                    @Query("institution_id") String  institution_id);


    @GET("album/natureDetail")
    Observable<FZResponse<AlbumNature>> albumNatureDetail(@Query("nature_id") String  nature_id);

    @POST("studyRecite/add")
    Observable<FZResponse<ReciteSendEntity>> addReciteNum(@Body Map<String, String> albumNature);

    @GET("studyRecite/detail")
    Observable<FZResponse<ReciteDetailEntity>> reciteDetail(@Query("recite_id") String recite_id);

    @FormUrlEncoded
    @POST("activity/popInfo")
    Observable<FZResponse<DialogAdData>> getPopInfo(@Field("_from") int act_id,
                                                           @Field("pop_page") String pop_page);

    @GET("course/detail")
    Observable<FZResponse<CourseDetail>> courseDetail(@Query("course_id") String course_id,
                                                      @Query("album_id") String album_id,
                                                      @Query("institution_id") String institution_id);

    @GET("course/relatedCourse")
    Observable<FZResponse<List<CourseDetail>>> getRelatedCourse(@Query("course_id") String course_id,
                                                                @Query("album_id") String album_id,
                                                                @Query("start") int start,
                                                                @Query("rows") int rows);

    @GET("sign/pageV6")
    Observable<FZResponse<SignPageV6>> signPageV6();

    @GET("sign/mybox")
    Observable<FZResponse<FZTreasureBoxData>> mybox(@Query("touid") String touid);

    /**
     * is_grasp is sent as a numeric form field and no boolean conversion happens here, so the
     * caller decides the value.
     */
    @FormUrlEncoded
    @POST("words/grasp")
    Observable<FZResponse> wordsGrasp(@Field("is_grasp") int is_grasp,
                                      @Field("word_id") String word_id);

    /**
     * Form-encoded binding of words/add. The parameter named list is sent as "uploaded", and the
     * reply decodes an FZNewWordNumber payload.
     */
    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse<FZNewWordNumber>> wordsAdd(@Field("uploaded") int list,
                                                     @Field("word") String word);

    /**
     * Second binding of the same words/add path, sending a serialized body map instead of form
     * fields and reading only the status wrapper. The two methods therefore send different content
     * types to one endpoint.
     */
    @POST("words/add")
    Observable<FZResponse> addWords(@Body Map<String, String> recommandcodeTemp);

    @GET("words/report")
    Observable<FZResponse<FZNewWordsCompleteBean>> wordsReport(@Query("type") int type);

    /**
     * type is a boxed Integer, so null omits it, while is_grasp, start and rows are primitives and
     * always sent. For example, is_grasp 0, type null, start 0 and rows 20 yields
     * is_grasp=0&start=0&rows=20.
     */
    @GET("words/index")
    Observable<FZResponse<List<FZNewWordsBean>>> wordsIndex(@Query("is_grasp") int is_grasp,
                                                            @Query("type") Integer type,
                                                            @Query("start") int start,
                                                            @Query("rows") int rows);

    @GET("words/config")
    Observable<FZResponse<FZNewWordsSettingBean>> getWordsConfig();

    @GET("words/statistical")
    Observable<FZResponse<FZNewWordsStatisticalBean>> getWordsStatistical();

    /**
     * All four settings are primitive ints sent together, so even a change to one setting sends
     * every value. Callers must carry unchanged settings over from the fetched config.
     */
    @FormUrlEncoded
    @POST("words/setConfig")
    Observable<FZResponse> setWordsConfig(@Field("read_grasp") int read_grasp,
                                          @Field("score_low_add") int score_low_add,
                                          @Field("score_high_grasp") int score_high_grasp,
                                          @Field("reviews") int reviews);

    /**
     * All four values are strings, so the caller formats counts and score before calling. A null
     * value is left out of the form body.
     */
    @FormUrlEncoded
    @POST("words/setStudyReport")
    Observable<FZResponse> setStudyReport(@Field("word_id") String word_id,
                                           @Field("reads") String reads,
                                           @Field("course_views") String course_views,
                                           @Field("score") String score);

    /**
     * Deletion is issued as a GET with query parameters, and isclear is passed through verbatim as
     * a string.
     */
    @GET("words/delete")
    Observable<FZResponse> wordsDelete(@Query("word_id") String word_id,
                                       @Query("isclear") String isclear);

    @GET("words/detail")
    Observable<FZResponse<VideoSubtitleHead>> wordsDetail(@Query("word") String word);

    /**
     * study_stage is a nullable String and is not sent when null; start and rows are always sent.
     */
    @GET("search/searchSrt")
    Observable<FZResponse<List<VideoSubtitle>>> searchSrt(@Query("keyword") String keyword,
                                                          @Query("start") int start,
                                                          @Query("rows") int rows,
                                                          @Query("study_stage") String study_stage);

    @POST("vipOvertimeCard/gain")
    Observable<FZResponse<FZOverTimeModel>> vipOvertimeCard(@Body Map<String, String> params);

    /**
     * The only body typed Map<String, Integer>, so callers cannot place string values in this
     * request.
     */
    @POST("course/explainVote")
    Observable<FZResponse<DubExplainVote>> voteCourseExplain(@Body Map<String, Integer> params);

    @POST("course/explainVoteDownFeedback")
    Observable<FZResponse> getExplainVoteDownFeedback(@Body Map<String, String> params);

    @POST("audioLesson/views")
    Observable<FZResponse> addAudioLessonViews(@Body Map<String, String> params);

    /**
     * tab_id, start and rows are all primitive ints, so each request names a tab and a page
     * explicitly.
     */
    @GET("audioLesson/tabList")
    Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> audioLessonTabList(@Query("tab_id") int tab_id,
                                                                            @Query("start") int start,
                                                                            @Query("rows") int rows);

    @GET("audioLesson/audio")
    Observable<FZResponse<FZFmCourseDetail>> audioLessonAudio(@Query("audio_id") String audio_id);

    /**
     * The parameter named state goes out as "start". start and rows are strings, while sort is a
     * primitive int and is therefore always present.
     */
    @GET("audioLesson/lessons")
    Observable<FZResponse<List<FZFmCourseContent>>> audioLessonLessons(@Query("audio_id") String audio_id,
                                                                       @Query("start") String state,
                                                                       @Query("rows") String rows,
                                                                       @Query("sort") int sort);

    @GET("abTest/noneVipDaily")
    Observable<FZResponse<AbTestCount>> getNoneVipDaily();

    @POST("show/commentReply")
    Observable<FZResponse<ShowDetailComment>> commentReply(@Body Map<String, String> params);

    @GET("show/getShows")
    Observable<FZResponse<List<WorkNetEntity>>> getShows(@QueryMap Map<String, String> params);

    @POST("show/shares")
    Observable<FZResponse> showShares(@Body Map<String, String> params);

    @POST("show/commentSupport")
    Observable<FZResponse> commentSupport(@Body Map<String, String> params);

    /**
     * All three ids are Strings; any that is null is dropped from the query rather than sent
     * empty.
     */
    @GET("group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(@Query("task_id") String task_id,
                                                                     @Query("user_id") String user_id,
                                                                     @Query("institution_id") String institution_id);

    /**
     * A removal path separate from user/delCollect and from course/collect; it posts a body map
     * and returns only the status wrapper.
     */
    @POST("course/deleteCollect")
    Observable<FZResponse> deleteCourseCollect(@Body Map<String, String> params);

    /**
     * rows is the only parameter and is passed as a string.
     */
    @GET("show/reCourseAfterDub")
    Observable<FZResponse<List<RecommendVideoEntity>>> getRecommendAfterDub(@Query("rows") String rows);

    /**
     * Comments for one show are paged by int start and rows. The write calls that follow
     * (addComment, commentReply, reportComment, deleteComment) share the show/ prefix and use body
     * maps.
     */
    @GET("show/commentList")
    Observable<FZResponse<List<ShowDetailComment>>> getCommentList(@Query("show_id") String show_id,
                                                                   @Query("start") int start,
                                                                   @Query("rows") int rows);

    @GET("group/afterCommitTask")
    Observable<FZResponse<InsWorkInfo>> afterCommitTask(@Query("task_id") String task_id,
                                                        @Query("institution_id") String institution_id);

    /**
     * The keys mix uc_id with camelCase difficultyId and illustrationSerieId, and only the
     * annotation strings reach the server. Renaming the Java parameters changes nothing on the
     * wire, but editing an annotation string changes the request.
     */
    @GET("illustration/illustrations")
    Observable<FZResponse<List<PicBookSingleEntity>>> getIllustrations(@Query("uc_id") String uc_id,
                                                                       @Query("difficultyId") String difficultyId,
                                                                       @Query("illustrationSerieId") String illustrationSerieId);

    /**
     * Same signature as getCourseHotShow below; the two differ only in path, and both decode
     * CourseRank lists.
     */
    @GET("studyShow/courseShow")
    Observable<FZResponse<List<CourseRank>>> getCourseShow(@Query("course_id") String course_id,
                                                           @Query("start") int start,
                                                           @Query("rows") int rows);

    /**
     * Takes the same parameters and returns the same type as getGroupPunchStatus; only the path
     * prefix differs, so the caller chooses the endpoint.
     */
    @GET("institutionPunch/getStatus")
    Observable<FZResponse<FZResponseState>> getInstitutionPunchStatus(@Query("punch_id") String punch_id,
                                                                      @Query("course_id") String course_id);

    /**
     * A null show_id is dropped from the query, so the request goes out with no id at all.
     */
    @GET("show/detail")
    Observable<FZResponse<ShowDetail>> getShowDetail(@Query("show_id") String show_id);

    @GET("studyShow/courseHotShow")
    Observable<FZResponse<List<CourseRank>>> getCourseHotShow(@Query("course_id") String course_id,
                                                              @Query("start") int start,
                                                              @Query("rows") int rows);

    @GET("newGroupPunch/getStatus")
    Observable<FZResponse<FZResponseState>> getGroupPunchStatus(@Query("punch_id") String punch_id,
                                                                @Query("course_id") String course_id);

    /**
     * Body-map POST with no payload; the outcome is read only from the wrapper's status.
     */
    @POST("integral/useCardCoupon")
    Observable<FZResponse> useCardCoupon(@Body Map<String, String> params);

    /**
     * Pages ShowDetailUser entries for one course with primitive start and rows.
     */
    @GET("studyShow/courseLastPeople")
    Observable<FZResponse<List<ShowDetailUser>>> getCourseLastPeople(@Query("course_id") String course_id,
                                                                     @Query("start") int start,
                                                                     @Query("rows") int rows);

    @POST("institution/taskShareSuccess")
    Observable<FZResponse> taskShareSuccess(@Body Map<String, String> params);

    /**
     * Reads a DubSupport for one show, while supportShow below posts the change and returns no
     * payload.
     */
    @GET("show/checkSupport")
    Observable<FZResponse<DubSupport>> checkSupport(@Query("show_id") String show_id);

    @POST("show/support")
    Observable<FZResponse> supportShow(@Body Map<String, String> params);

    /**
     * addMyHandout and removeMyHandout take the same kind of body map and differ only in path.
     */
    @POST("album/addMyHandout")
    Observable<FZResponse> addMyHandout(@Body Map<String, String> params);

    @POST("album/removeMyHandout")
    Observable<FZResponse> removeMyHandout(@Body Map<String, String> params);

    @POST("group/taskAnalyzeData")
    Observable<FZResponse> taskAnalyzeData(@Body Map<String, String> params);

    @POST("show/commentAdd")
    Observable<FZResponse<ShowDetailComment>> addComment(@Body Map<String, String> params);

    /**
     * Unlike most group/ writes, this one decodes a StudentTaskUpdateResult payload from the
     * reply.
     */
    @POST("group/studentTaskUpdate")
    Observable<FZResponse<StudentTaskUpdateResult>> studentTaskUpdate(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("guess/love")
    Observable<FZResponse> guessLove(@FieldMap Map<String, String> params);

    /**
     * Body-map POST with no typed payload, like the share-success calls around it.
     */
    @POST("funds/freeGive")
    Observable<FZResponse> freeGive(@Body Map<String, String> params);

    @POST("institution/showShareSuccess")
    Observable<FZResponse> showShareSuccess(@Body Map<String, String> params);

    /**
     * Publishing decodes a DubbingPublishResult, unlike the other show/ writes, which return the
     * bare wrapper.
     */
    @POST("show/add")
    Observable<FZResponse<DubbingPublishResult>> addShow(@Body Map<String, String> params);

    @POST("show/commentReport")
    Observable<FZResponse> reportComment(@Body Map<String, String> params);

    /**
     * Posts a body map and reads only the status wrapper, so callers judge success from the
     * FZResponse fields alone.
     */
    @POST("show/commentDelete")
    Observable<FZResponse> deleteComment(@Body Map<String, String> params);
}
