/*
 * Wraps an INetApi created once in the constructor by the provider manager's network provider, and
 * returns its RxJava Observables of FZResponse unchanged. Most methods pass their arguments
 * straight through. getExamReward, getProps and getMagicReport first build a string-keyed
 * parameter map, converting numbers to text by string concatenation.
 */
package com.fz.childmodule.magic.net;

import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.data.javabean.BoundItem;
import com.fz.childmodule.magic.data.javabean.CourseLevelWrapper;
import com.fz.childmodule.magic.data.javabean.ExamReward;
import com.fz.childmodule.magic.data.javabean.Knowledges;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.childmodule.magic.data.javabean.PetSmeltCourse;
import com.fz.childmodule.magic.service.Prop;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicNetApi {

    /**
     * Created once per MagicNetApi instance and shared by every method. The constructor needs
     * MagicProviderManager's mINetProvider to be non-null, or it throws a NullPointerException.
     */
    private INetApi api;

    public MagicNetApi() {
        api = MagicProviderManager.getInstance().mINetProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse<CourseLevelWrapper>> getCourseLevels(int trainId) {
        return api.getCourseLevels(trainId);
    }

    public Observable<FZResponse<Knowledges>> getKnowledges(String trainId) {
        return api.getKnowledges(trainId);
    }

    public Observable<FZResponse<PetSmeltCourse>> getPetSmeltCourse() {
        return api.getPetSmeltCourse();
    }

    /**
     * 获取章节习题
     */
    public Observable<FZResponse<ArrayList<QuestBean>>> getExercises(String trainId) {
        return api.getExercises(trainId);
    }

    /**
     * 提交章节习题
     */
    public Observable<FZResponse<ExamReward>> getExamReward(String trainId, int trueNum, int totalNum) {
        Map<String, String> params = new HashMap<>();
        // The training id is sent under the key examId.
        params.put("examId", trainId);
        // 按正确率折算为 1~5 星
        params.put("star", Math.max(1, Math.round(trueNum * 5 / (totalNum * 1.0f)))+"");
        return api.getExamReward(params);
    }

    /**
     * 获取魔法结束奖励
     */
    public Observable<FZResponse<List<BoundItem>>> getBoundItems(Map<String, String> params) {
        // Passes the caller's parameter map through unchanged.
        return api.getBoundItems(params);
    }
    /**
     * Returns the response body as a fastjson JSONObject, for callers that parse the fields
     * themselves.
     */
    public Observable<FZResponse<JSONObject>> getJsonResult(Map<String, String> params) {
        return api.getJsonResult(params);
    }

    /**
     * 获取道具
     */
    public Observable<FZResponse<ArrayList<Prop>>> getProps(int trainId) {
        Map<String, String> params = new HashMap<>();
        // The training id is sent under the key scene_id, converted to a string.
        params.put("scene_id", trainId +"");
        return api.getProps(params);
    }

    /**
     * 魔法报告
     */
    public Observable<FZResponse<MagicReport>> getMagicReport(MagicExtra magicExtra) {
        Map<String, String> params = new HashMap<>();
        // trainId and showId are copied as given, and the three star counts are turned into
        // strings by concatenation.
        params.put("trainId", magicExtra.trainId);
        params.put("showId", magicExtra.showId);
        params.put("starAlpha", magicExtra.starAlpha+"");
        params.put("starBeta", magicExtra.starBeta+"");
        params.put("starGamma", magicExtra.starGamma+"");
        return api.getMagicReport(params);
    }
}
