/*
 * Retrofit service for three GET calls whose full address is given at call time through @Url, each
 * returning a Call whose JSON body becomes WeChat auth info, WeChat user info or Weibo user info.
 */
package com.fz.lib.loginshare.api;

import com.fz.lib.loginshare.login.WechatAuthInfo;
import com.fz.lib.loginshare.login.WechatUserInfo;
import com.fz.lib.loginshare.login.WeiboLogin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface Api {


    /**
     * 获取微信用户的AccessToken
     */
    @GET
    Call<WechatAuthInfo> getWechatAuthInfo(@Url String url);

    /**
     * 获取微信用户的UserInfo
     */
    @GET
    Call<WechatUserInfo> getWechatUserInfo(@Url String url);



    /**
     * 获取微博用户的UserInfo
     */
    @GET
    Call<WeiboLogin.WeiboUserInfo> getWeiboUserInfo(@Url String url);

}
