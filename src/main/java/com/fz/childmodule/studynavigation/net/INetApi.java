/*
 * Retrofit interface for this module's server calls, each returning an RxJava Observable that
 * wraps the payload in FZResponse. With the RxJava adapter, a request is sent only when the
 * Observable is subscribed. POST calls send either a serialized @Body map or, for addWords, form
 * fields. addWords and reportShare use the raw FZResponse because no typed payload is read.
 */
package com.fz.childmodule.studynavigation.net;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.studynavigation.dubReport.DubbingReprotKnowledge;
import com.fz.childmodule.studynavigation.dubReport.FZExplain;
import com.fz.childmodule.studynavigation.dubReport.FZShowResult;
import com.fz.childmodule.studynavigation.dubReport.UserChatTimeInfo;
import com.fz.childmodule.studynavigation.report.StudyReport;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZPhoneticExplains;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 学习等module接口
 */
public interface INetApi {
    /**
     * getExplains uses this same path but parses the reply as FZExplain instead of
     * FZPhoneticExplains.
     */
    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZPhoneticExplains>> getPhoneticExplains();


    /**
     * 学习报告数据
     */
    @GET("study/report")
    Observable<FZResponse<StudyReport>> getLearnReport();

    /**
     * 配音成绩单知识点
     */
    @POST("DunbbingPass/dubbingReport")
    Observable<FZResponse<DubbingReprotKnowledge>> getDubReportKnowledge(@Body Map<String, String> params);

    /**
     * 获取音标说明,配音成绩单各项说明
     */
    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZExplain>> getExplains();

    /**
     * 添加单词
     */
    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse> addWords(@FieldMap Map<String, String> params);

    /**
     * 成绩单数据
     */
    @POST("show/gradeResult")
    Observable<FZResponse<FZShowResult>> getShowResult(@Body Map<String, String> params);

    /**
     * 上报分享的次数
     */
    @POST("study/reportShare")
    Observable<FZResponse> reportShare();


    /**
     * uid is appended as the "uid" query parameter, for example abTest/noneVipDaily?uid=42.
     */
    @GET("abTest/noneVipDaily")
    Observable<FZResponse<AbTestCount>> getNoneVipDaily(@Query("uid") int uid);

    @GET("funchat/userPkInfo")
    Observable<FZResponse<UserChatTimeInfo>> funchatUserPkInfo();
}
