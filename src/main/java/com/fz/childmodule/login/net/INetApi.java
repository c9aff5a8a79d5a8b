/*
 * Declares the login module's HTTP endpoints as Retrofit-annotated methods, each returning an
 * RxJava Observable of the FZResponse envelope. ModuleLoginApi builds the arguments and calls
 * these. GET calls carry their inputs as query parameters. POST calls send one string map as the
 * request body, encoded by whatever converter the Retrofit instance was built with.
 */
package com.fz.childmodule.login.net;

import com.fz.childmodule.login.data.bean.RefreshToken;
import com.fz.childmodule.login.reset_password.bean.ResetPwdResult;
import com.fz.childmodule.login.service.User;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface INetApi {


    /**
     * Each argument becomes a query parameter named by its annotation, so the Java argument order
     * does not have to match the caller's order.
     */
    @GET("user/mobileCode")
    Observable<FZResponse> getMobileCode(@Query("mobile") String phoneNum, @Query("type") String type,
                                         @Query("if_voice") String if_voice, @Query("uid") String uid);

    /**
     * The User-typed calls carry an account record in the envelope, and ModuleLoginApi hands them
     * to callers unchanged.
     */
    @POST("user/thirdLogin")
    Observable<FZResponse<User>> thirdLogin(@Body Map<String, String> params);

    @POST("user/codeLogin")
    Observable<FZResponse<User>> codeLogin(@Body Map<String, String> params);

    @POST("user/authMobile")
    Observable<FZResponse<User>> authMobile(@Body Map<String, String> params);


    @POST("user/login")
    Observable<FZResponse<User>> login(@Body Map<String, String> params);

    @POST("user/resetPassword")
    Observable<FZResponse<ResetPwdResult>> resetPassword(@Body Map<String, String> map);

    /**
     * The unbinding, binding and mobile-removal calls use a raw FZResponse, with no typed payload,
     * only the envelope.
     */
    @POST("user/removeThirdBundling")
    Observable<FZResponse> removeThirdBundling(@Body Map<String, String> params);

    @POST("user/bindThirdBundling")
    Observable<FZResponse> bindThirdBundling(@Body Map<String, String> params);

    @POST("user/register")
    Observable<FZResponse<User>> register(@Body Map<String, String> params);

    @POST("user/bindMobile")
    Observable<FZResponse<User>> bindMobile(@Body Map<String, String> params);

    @POST("user/thirdBindMobile")
    Observable<FZResponse<User>> thirdBindMobile(@Body Map<String, String> params);


    @POST("user/editMember")
    Observable<FZResponse<User>> editMember(@Body Map<String, String> params);


    @GET("user/memberData")
    Observable<FZResponse<User>> refreshUser();

    @POST("user/removeMobile")
    Observable<FZResponse> removeMobile(@Body Map<String, String> params);

    /**
     * 刷新 authToken
     */
    @GET("user/refreshAuthToken")
    Observable<FZResponse<RefreshToken>> refreshAuthToken(@Query("refresh_token") String refreshToken);
}
