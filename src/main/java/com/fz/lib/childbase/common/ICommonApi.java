/*
 * Retrofit declaration of three common GET endpoints, each resolved against the client's base URL
 * and wrapped in FZResponse. CommonNetManager creates it, and the two institution calls send the
 * id as the institution_id query parameter.
 */
package com.fz.lib.childbase.common;

import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javabean.InstituteEquity;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ICommonApi {

    @GET("public/getUrl")
    Observable<FZResponse<FZPublicUrl>> getPublicUrl();

    @GET("institution/feedbackChannelConfig")
    Observable<FZResponse<FZInsFeedBackBean>> getFeedBackChannelConfig(@Query("institution_id") String insId);

    @GET("institution/vipSetting")
    Observable<FZResponse<InstituteEquity>> getVipSetting(@Query("institution_id") String insId);
}
