package com.fz.childmodule.magic.net;

import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.magic.data.javabean.BoundItem;
import com.fz.childmodule.magic.data.javabean.CourseLevelWrapper;
import com.fz.childmodule.magic.data.javabean.ExamReward;
import com.fz.childmodule.magic.data.javabean.Knowledges;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.childmodule.magic.data.javabean.PetSmeltCourse;
import com.fz.childmodule.magic.service.Prop;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the magic school, created through the host's net provider by MagicNetApi.
 */
public interface INetApi {

    /**
     * Levels of one checkpoint; cpId is sent as a plain integer.
     */
    @GET("magicSchool/checkpointDetail")
    Observable<FZResponse<CourseLevelWrapper>> getCourseLevels(@Query("cpId") int trainId);

    /**
     * Knowledge cards (words and sentences) of one training.
     */
    @GET("magicSchool/trainDetail")
    Observable<FZResponse<Knowledges>> getKnowledges(@Query("trainId") String trainId);

    @POST("pet/smeltCourse")
    Observable<FZResponse<PetSmeltCourse>> getPetSmeltCourse();

    @GET("magicSchool/examDetail")
    Observable<FZResponse<ArrayList<QuestBean>>> getExercises(@Query("examId") String trainId);

    /**
     * Hands in a chapter exam: examId and star.
     */
    @POST("magicSchool/handInExamExercise")
    Observable<FZResponse<ExamReward>> getExamReward(@Body Map<String, String> params);

    @POST("magicSchool/lootChest")
    Observable<FZResponse<List<BoundItem>>> getBoundItems(@Body Map<String, String> params);

    /**
     * Level detail, read by field name.
     */
    @GET("magicSchool/levelDetail")
    Observable<FZResponse<JSONObject>> getJsonResult(@QueryMap Map<String, String> params);

    @POST("pet/checkPieces")
    Observable<FZResponse<ArrayList<Prop>>> getProps(@Body Map<String, String> params);

    /**
     * Hands in a training: trainId, showId, starAlpha, starBeta, starGamma.
     */
    @POST("magicSchool/handInTrainExercise")
    Observable<FZResponse<MagicReport>> getMagicReport(@Body Map<String, String> params);
}
