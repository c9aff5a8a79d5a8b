package com.fz.childmodule.justalk.net;

import com.fz.childmodule.justalk.data.javabean.CallHistoryItem;
import com.fz.childmodule.justalk.data.javabean.ChatPackageBean;
import com.fz.childmodule.justalk.data.javabean.ChatPackagePayOrder;
import com.fz.childmodule.justalk.data.javabean.FZAccountBean;
import com.fz.childmodule.justalk.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.justalk.data.javabean.ForeignCallInfo;
import com.fz.childmodule.justalk.data.javabean.ForeignerCommentBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerDetailBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerItemBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerTalkPermission;
import com.fz.childmodule.justalk.data.javabean.JustTalkSignBean;
import com.fz.childmodule.justalk.data.javabean.ResponseCid;
import com.fz.childmodule.justalk.data.javabean.TalkMoney;
import com.fz.childmodule.justalk.data.javabean.TalkPermission;
import com.fz.childmodule.justalk.data.javabean.TalkReportUrl;
import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.data.javabean.UserChatTimeInfo;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The foreign-teacher (funchat) server calls, wrapped by JustalkNetApi. Paths are relative to the
 * app's API base url.
 */
public interface INetApi {

    /** JusTalk sign-in signature for a nonce and the account id ("identifier"). */
    @FormUrlEncoded
    @POST("funchat/sign")
    Observable<FZResponse<JustTalkSignBean>> fetchSignInfo(@FieldMap Map<String, String> params);

    /** Call permission (time left) with a teacher; type 0 teacher, 1 foreign teacher. */
    @GET("funchat/permission")
    Observable<FZResponse<TalkPermission>> fetchPermission(@Query("tid") String tid, @Query("type") String type);

    @GET("funchat/packages")
    Observable<FZResponse<List<ChatPackageBean>>> fetchChatPackages();

    /** The user's bought chat packages, paged by start/rows. */
    @GET("funchat/userPackages")
    Observable<FZResponse<List<UserChatPackage>>> fetchUserChatPackages(@Query("start") String start, @Query("rows") String rows);

    @GET("funchat/publicUrl")
    Observable<FZResponse<FZPublicUrl>> fetchPublicUrl();

    /** The foreign-teacher home modules. */
    @GET("funchat/index")
    Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerItems();

    /** The sub tags to filter teachers by. */
    @GET("funchat/filterTags")
    Observable<FZResponse<List<FZCourseFilterTag>>> fetchCourseFilterTags();

    @GET("funchat/teacherInfo")
    Observable<FZResponse> fetchById(@QueryMap Map<String, String> params);

    /** Call history, paged by start/rows. */
    @GET("funchat/callHistory")
    Observable<FZResponse<List<CallHistoryItem>>> fetchCallHistory(@Query("uid") String uid, @Query("start") String start, @Query("rows") String rows);

    @GET("funchat/account")
    Observable<FZResponse<FZAccountBean>> fetchAccount();

    /** A full url built by the caller. */
    @GET
    Observable<FZResponse> fetchUrl(@Url String url);

    /** Call permission with a foreign teacher. */
    @GET("funchat/foreignPermission")
    Observable<FZResponse<ForeignerTalkPermission>> fetchForeignerPermission(@QueryMap Map<String, String> params);

    /** The user's chat time left in the current package. */
    @GET("funchat/userPkInfo")
    Observable<FZResponse<UserChatTimeInfo>> funchatUserPkInfo();

    /** Foreign teachers, by keyword (or grade), paged by start/rows. */
    @GET("funchat/teachers")
    Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerList(@Query("uid") String uid, @Query("keyword") String keyword, @Query("start") String start, @Query("rows") String rows);

    /** Same as fetchForeignerList, with filter values added to the query. */
    @GET("funchat/teachers")
    Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerListWithFilter(@Query("uid") String uid, @Query("keyword") String keyword, @Query("start") String start, @Query("rows") String rows, @QueryMap Map<String, String> filter);

    /** The price of a minute with a teacher. */
    @GET("funchat/talkMoney")
    Observable<FZResponse<TalkMoney>> fetchTalkMoney(@Query("tid") String tid);

    /** The url to report a teacher at. */
    @GET("funchat/reportUrl")
    Observable<FZResponse<TalkReportUrl>> fetchTalkReportUrl(@Query("tid") String tid, @Query("action") String action);

    @GET("funchat/teacherDetail")
    Observable<FZResponse<ForeignerDetailBean>> fetchForeignerDetail(@Query("tid") String tid);

    /** Creates the order for a chat package (type, amount); payment goes through the pay module. */
    @FormUrlEncoded
    @POST("funchat/createOrder")
    Observable<FZResponse<ChatPackagePayOrder>> createChatOrder(@FieldMap Map<String, String> params);

    @GET("funchat/teachersFilter")
    Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerFilter(@QueryMap Map<String, String> params);

    /** The id of a new call with a fun-chat teacher. */
    @GET("funchat/funChatCid")
    Observable<FZResponse<ResponseCid>> fetchFunChatCid(@Query("tid") String tid);

    /** The id of a new call with a teacher. */
    @GET("funchat/cid")
    Observable<FZResponse<ResponseCid>> fetchCid(@Query("tid") String tid);

    /** What the server holds on a call (by its id). */
    @GET("funchat/callInfo")
    Observable<FZResponse<ForeignCallInfo>> fetchForeignCallInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("funchat/callFeedback")
    Observable<FZResponse> submitCallFeedback(@retrofit2.http.Field("tid") String tid, @retrofit2.http.Field("fuid") String fuid,
                                              @retrofit2.http.Field("avchatid") String avchatid, @retrofit2.http.Field("topic") String topic,
                                              @retrofit2.http.Field("cid") String cid, @retrofit2.http.Field("content") String content,
                                              @retrofit2.http.Field("status") String status);

    /** The user's rating of a teacher after a call. */
    @FormUrlEncoded
    @POST("funchat/teacherComment")
    Observable<FZResponse> submitTeacherComment(@FieldMap Map<String, String> params);

    /** The user's star rating of a call. */
    @FormUrlEncoded
    @POST("funchat/starRating")
    Observable<FZResponse> submitStarRating(@FieldMap Map<String, String> params);

    /** A teacher's comments, paged by start/rows. */
    @GET("funchat/teacherComments")
    Observable<FZResponse<List<ForeignerCommentBean>>> fetchForeignerComments(@Query("tid") String tid, @Query("start") String start, @Query("rows") String rows);
}
