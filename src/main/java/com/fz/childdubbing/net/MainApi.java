/*
 * Declares the app's Retrofit endpoint contract, where each method maps to one server path. GET
 * calls put their @Query and @QueryMap values in the URL, and most POST calls send a string map as
 * the body. Every method returns an RxJava Observable of an FZResponse wrapper, so the HTTP call
 * runs only when something subscribes. MainModel obtains the generated implementation and builds
 * the parameters most of these methods need.
 */
package com.fz.childdubbing.net;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.fz.childdubbing.data.bean.InsIdentity;
import com.fz.childdubbing.data.bean.InsSplashInfo;
import com.fz.childdubbing.data.bean.MagicCartoonCoupon;
import com.fz.childdubbing.data.bean.Version;
import com.fz.childdubbing.thirdParty.robust.HotPatchInfo;
import com.fz.childdubbing.weex.loseWeight.BoundItem;
import com.fz.childdubbing.weex.loseWeight.CourseLevelWrapper;
import com.fz.childdubbing.weex.loseWeight.Knowledges;
import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childdubbing.weex.loseWeight.PetSmeltCourse;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.mine.data.javabean.UnreadMessageCount;
import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.net.bean.FZResponse;
import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.childdubbing.splash.FZAdvertOnOff;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@Keep
public interface MainApi {

    /**
     * -----------------------------公用-------------------------
     */
    @GET("/basic/getVersion")
    Observable<FZResponse<Version>> getVersion(@Query("app") String appName, @Query("devicetoken") String deviceToken);

    /**
     * The getVersion path starts with a slash, so it resolves against the host root. These paths
     * have no slash and resolve against the base URL's own path. The type value picks which advert
     * list is returned, and MainModel always passes home.
     */
    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> getAdvert(@Query("type") String type);

    @GET("thirdSdk/onOff")
    Observable<FZResponse<FZAdvertOnOff>> getAdvertOnOff();

    /**
     * The payload type is left raw, so callers get the response wrapper with untyped data. Both id
     * and field are passed through unchanged from MainModel.advertViews.
     */
    @GET("advert/views")
    Observable<FZResponse> advertViews(@Query("id") String id, @Query("field") String field);

    @GET("institution/checkIdentity")
    Observable<FZResponse<InsIdentity>> checkIdentity();

    /**
     * ---------------------------登录相关-------------------------------
     */
    // 不用密码登录
    @POST("user/mobileLogin")
    Observable<FZResponse<User>> loginWithOutPwd(@Body Map<String, String> map);

    /**
     * The body map carries registration_id and devicetype, as assembled by
     * MainModel.userUserPushinfo.
     */
    @POST("user/userPushinfo")
    Observable<FZResponse> userUserPushinfo(@Body Map<String, String> map);

    @GET("messages/index")
    Observable<FZResponse<UnreadMessageCount>> getSystemMsg();

    /**
     * ---------------------------启动页-------------------------------
     */
    @GET("institution/setupPage")
    Observable<FZResponse<InsSplashInfo>> institutionSetupPage(@Query("institution_identity") String identity);

    @GET("matchSelf/queryMatches")
    Observable<FZResponse<FZContestQueryResult>> queryMatches(@Query("code") String code);

    /**
     * The Java parameter is named code, but it is sent under the query key word.
     */
    @GET("magicCartoon/wordCoupon")
    Observable<FZResponse<MagicCartoonCoupon>> queryMagicCartoon(@Query("word") String code);

    /**
     * ---------------------------hotpatch-------------------------------
     */
    @GET("basic/hotUpdateInfo")
    Observable<FZResponse<HotPatchInfo>> basicHotUpdateInfo(@Query("versionCode") String versionCode, @Query("hashCode") String hashCode);

    /**
     * The caller's map is posted as the body as given, and the result is parsed as a Version.
     */
    @POST("basic/androidVersionInstall")
    Observable<FZResponse<Version>> androidVersionInstall(@Body Map<String, String> param);


    @GET("magicSchool/examDetail")
    Observable<FZResponse<ArrayList<QuestBean>>> getExamDetailList(@Query("examId") String examId);

    @GET("magicSchool/trainDetail")
    Observable<FZResponse<Knowledges>> getTrainDetail(@Query("trainId") String trainId);

    /**
     * Every entry of the map becomes its own query parameter. The response stays an untyped
     * fastjson JSONObject, so callers read its fields by key.
     */
    @GET("magicSchool/levelDetail")
    Observable<FZResponse<JSONObject>> getLevelDetail(@QueryMap Map<String, String> map);

    /**
     * The body map comes straight from the caller through MainModel, which adds no keys of its
     * own.
     */
    @POST("magicSchool/lootChest")
    Observable<FZResponse<List<BoundItem>>> magicSchoolLootChest(@Body Map<String, String> map);

    /**
     * cpId is an int, so Retrofit writes it into the URL as its decimal text. Note that the path
     * is checkpointDetail, whatever the method name suggests.
     */
    @GET("magicSchool/checkpointDetail")
    Observable<FZResponse<CourseLevelWrapper>> getOfficialContestList(@Query("cpId") int cpId);

    // trainId, showId, starAlpha, starBeta, starGamma
    @POST("magicSchool/handInTrainExercise")
    Observable<FZResponse<MagicReport>> handInTrainExercise(@Body Map<String, String> map);

    /**
     * Posts to funds/giveCoupon, and MainModel.giveCoupon supplies the single coupon_id key.
     */
    @POST("funds/giveCoupon")
    Observable<FZResponse<FZCoupon>> getCoupon(@Body Map<String, String> map);

    /**
     * The body holds examId and a star value that MainModel.handInExamExercise computes from the
     * answer counts.
     */
    @POST("magicSchool/handInExamExercise")
    Observable<FZResponse<ExamReward>> handInExamExercise(@Body Map<String, String> map);

    @POST("pet/checkPieces")
    Observable<FZResponse<ArrayList<Prop>>> getProps(@Body Map<String, String> map);

    /**
     * This POST declares no body parameter, so the request carries only what the network layer
     * adds by itself.
     */
    @POST("pet/smeltCourse")
    Observable<FZResponse<PetSmeltCourse>> getPetSmeltCourse();
}
