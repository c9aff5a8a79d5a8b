/*
 * Declares the Retrofit endpoints behind the main screen: version check, unread message count,
 * advert switches, advert lists and view counts, password-free login, push registration, contest
 * lookup and institution setup data. Each method returns an RxJava Observable of FZResponse, so
 * nothing is sent until the caller subscribes. MainModel obtains the implementation from the
 * network provider and wraps these calls.
 */
package com.fz.childdubbing.main.model;

import android.support.annotation.Keep;

import com.fz.childdubbing.data.bean.InsIdentity;
import com.fz.childdubbing.data.bean.InsSplashInfo;
import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.childdubbing.splash.FZAdvertOnOff;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.mine.msg_center.message.data.UnreadMessageCount;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Keep
public interface MainApi {//公用接口

    /**
     * Both values go as query parameters; MainModel passes "android" for app and an empty string
     * when the device id is unavailable.
     */
    @GET("/basic/getVersion")
    Observable<FZResponse<Version>> getVersion(@Query("app") String app, @Query("devicetoken") String devicetoken);

    @GET("messages/index")
    Observable<FZResponse<UnreadMessageCount>> getSystemMsg();

    /**
     * The response type is left raw, so no payload class is bound for this call.
     */
    @GET("advert/views")
    Observable<FZResponse> advertViews(@Query("id") String id, @Query("field") String field);

    @GET("thirdSdk/onOff")
    Observable<FZResponse<FZAdvertOnOff>> getAdvertOnOff();

    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> getAdvert(@Query("type") String type);

    @POST("user/mobileLogin")
    Observable<FZResponse<User>> loginWithOutPwd(@Body Map<String, String> params);

    @POST("user/userPushinfo")
    Observable<FZResponse> userUserPushinfo(@Body Map<String, String> params);

    @GET("matchSelf/queryMatches")
    Observable<FZResponse<FZContestQueryResult>> queryMatches(@Query("code") String code);

    @GET("institution/setupPage")
    Observable<FZResponse<InsSplashInfo>> institutionSetupPage(@Query("institution_identity") String identity);

    @GET("institution/checkIdentity")
    Observable<FZResponse<InsIdentity>> checkIdentity();
}
