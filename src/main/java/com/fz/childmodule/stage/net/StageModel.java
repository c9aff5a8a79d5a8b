package com.fz.childmodule.stage.net;

import android.app.Activity;

import app.util.CommonHelper;

import com.alibaba.fastjson.JSON;
import com.fz.childmodule.stage.dubpass.bean.PassResultUpload;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.dubpass.bean.PieceBean;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.data.bean.WeexUpdateInfo;
import com.fz.childmodule.stage.evaluate.bean.TestResultRemoteBean;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.resolve.auto.bean.NewWord;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.data.bean.MeasureQuestAllEntity;
import com.google.gson.internal.LinkedTreeMap;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 魔法冒险
 **/

public class StageModel {
    /**
     * Log tag equal to the simple class name.
     */
    public String TAG = StageModel.class.getSimpleName();
    public Activity activity;
    /**
     * Resolved when the model is constructed, so the first StageModel created also triggers
     * StageNetManager creation and provider injection.
     */
    public StageApi stageApi = StageNetManager.getInstance().stageApi;

    public StageModel() {

    }

    /**
     * The activity is only stored; no method shown here reads it.
     */
    public StageModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands in a magic-school exam: the examId and a 1..5 star score from the share of right answers.
     */
    public Observable<FZResponse<ExamReward>> uploadExamResult(String examId, int trueNum, int totalNum) {
        HashMap<String, String> arg = new HashMap<>();
        arg.put("examId", examId);
        arg.put("star", String.valueOf(totalNum <= 0 ? 1 : Math.max(1, Math.round(trueNum * 5 / (totalNum * 1.0f)))));
        return stageApi.handInExamExercise(arg);
    }

    public Observable<FZResponse<PassResultUpload>> uploadPassResult(String id, String right_num) {
        // Keys "right_num" and "id" must match the names the server expects for
        // upDubbingPassResult.
        HashMap<String, String> arg = CommonHelper.hashMapOfTwo("right_num", right_num, "id", id);
        return stageApi.uploadDubbingPassResult(arg);
    }

    /**
     * 提交入学测试结果
     *
     * @param id            用户 id
     * @param vocabulary    词汇能力
     * @param audition      听力能力
     * @param grammar       语法能力
     * @param formulation   组句能力
     * @param pronunciation 发音能力
     * @param understand    理解词汇能力
     * @param reserved      未使用
     */
    public Observable<FZResponse> submitLevelTestResult(
            String id, String vocabulary, String audition, String grammar, String formulation
            , String pronunciation, String understand, String reserved) {

        // Six of the seven ability keys go into one map; the reserved argument is never sent.
        HashMap<String, String> arg = CommonHelper.hashMapOfTwo("id", id, "vocabulary", vocabulary);
        arg.put("audition", audition);
        arg.put("grammar", grammar);
        arg.put("formulation", formulation);
        arg.put("pronunciation", pronunciation);
        arg.put("understand", understand);

        return stageApi.uploadLevelTestResult(arg);
    }

    /**
     * 上传所回答的问题,可能上传多个问题
     */
    public Observable<FZResponse> uploadAnswers(List<PassUploadBean> list) {

        // An empty or null list is only logged; the request still goes out, carrying the JSON form
        // of that list (an empty array for null).
        if (list == null || list.size() <= 0) {
            FZLogger.error("闯关题目的集合为空");
        }

        HashMap<String, String> arg = new HashMap<>();
        // The whole list is serialized into one string field, so any number of answers travels in
        // a single request.
        arg.put("answer_info", JSON.toJSON(list == null ? new ArrayList<PassUploadBean>() : list).toString());

        return stageApi.uploadAnswerRecord(arg);
    }

    //根据场景id获取魔法碎片
    public Observable<FZResponse<List<PieceBean>>> getPiecesBySceneId(String scene_id) {
        // A one-entry map with key "scene_id", posted as the body of pet/checkPieces.
        HashMap<String, String> arg = CommonHelper.hashMapOfOne("scene_id", scene_id);
        Observable<FZResponse<List<PieceBean>>> observable = stageApi.checkPieces(arg);

        return observable;
    }

    /**
     * 魔法道具-课堂
     *
     * @param sceneId scene_id  int
     */
    public Observable<FZResponse<ArrayList<Prop>>> getProps(int sceneId) {
        HashMap<String, String> params = new HashMap<>();
        // The int is joined with an empty string and stored under "scene_id", so for example 12 is
        // sent as the string "12".
        CommonHelper.putConcatInt(sceneId, "", params, "scene_id");

        return stageApi.getProps(params);
    }

    private String uid() {
        try {
            return String.valueOf(StageProviderManager.getInstance().getUser().uid);
        } catch (Exception e) {
            return "";
        }
    }

    /** The user's level test result (ability scores, level, recommendation). */
    public Observable<FZResponse<TestResultRemoteBean>> getTestResult(int id) {
        HashMap<String, String> arg = CommonHelper.hashMapOfOne("id", id == 0 ? uid() : String.valueOf(id));
        return stageApi.getLevelTestResult(arg);
    }

    /** The first (warm-up) questions of the level test, for the app version. */
    public Observable<FZResponse<ArrayList>> getListEvaluationStart(String version) {
        HashMap<String, String> arg = CommonHelper.hashMapOfOne("version", version);
        return stageApi.getLevelTestHot(arg);
    }

    /** The level test's questions of a level, for the evaluation id. */
    public Observable<FZResponse<ArrayList>> getListEvaluation(String level, String id) {
        HashMap<String, String> arg = CommonHelper.hashMapOfTwo("level", level, "id", id);
        return stageApi.getLevelTestQuestions(arg);
    }

    /** The class pass's level test: the questions of every level. */
    public Observable<FZResponse<MeasureQuestAllEntity>> getListEvaluationStartNew() {
        return stageApi.getMeasureQuestions();
    }

    /** A magic school exam (course) with its exercises. */
    public Observable<FZResponse<LinkedTreeMap>> getMagicExamList(String courseId) {
        return stageApi.getTrainDetail(courseId);
    }

    /** The check points of a magic school exam. */
    public Observable<FZResponse<ArrayList>> getMagicCheckPointList(String courseId) {
        return stageApi.getExamDetail(courseId);
    }

    /** The dubbing pass's spoken questions of the knowledge points (ids joined by commas). */
    public Observable<FZResponse<ArrayList>> getDubCheckPointList(List<String> kpList) {
        HashMap<String, String> arg = CommonHelper.hashMapOfOne("id", join(kpList));
        return stageApi.getDubbingPassQuestionList(arg);
    }

    /** The dubbing pass's word questions of the knowledge points (ids joined by commas). */
    public Observable<FZResponse<List<QuestBean>>> getKpList(List<String> ids) {
        HashMap<String, String> arg = CommonHelper.hashMapOfOne("id", join(ids));
        return stageApi.getDubbingPassQuestions(arg);
    }

    /**
     * Adds words to the user's new-words book: a JSON array of the words under "word", the form
     * words/add takes elsewhere in the app.
     */
    public Observable<FZResponse> addNewWords(List<NewWord> words) {
        HashMap<String, String> arg = new HashMap<>();
        arg.put("word", JSON.toJSON(words == null ? new ArrayList<NewWord>() : words).toString());
        return stageApi.addWords(arg);
    }

    /** Uploads a cartoon diary exam; the answer gives the pieces won. */
    public Observable<FZResponse<List<PieceBean>>> uploadCartoonExam(Map<String, String> params) {
        return stageApi.uploadCartoonExam(params);
    }

    /** The magic pieces of a scene. */
    public Observable<FZResponse<List<PieceBean>>> getPieces(String sceneId) {
        return getPiecesBySceneId(sceneId);
    }

    /** Uploads the answers of the level test's questions. */
    public Observable<FZResponse> uploadStageAnswers(List<TestUploadBean> list) {
        HashMap<String, String> arg = new HashMap<>();
        arg.put("answer_info", JSON.toJSON(list == null ? new ArrayList<TestUploadBean>() : list).toString());
        return stageApi.uploadAnswerRecord(arg);
    }

    /**
     * Uploads the evaluation's ability scores (category is the evaluated category, level the
     * level reached).
     */
    public Observable<FZResponse> uploadEvaluationResult(String category, String vocabulary, String audition,
                                                        String grammar, String formulation, String pronunciation,
                                                        String understand, String level) {
        HashMap<String, String> arg = CommonHelper.hashMapOfTwo("id", uid(), "vocabulary", vocabulary);
        arg.put("audition", audition);
        arg.put("grammar", grammar);
        arg.put("formulation", formulation);
        arg.put("pronunciation", pronunciation);
        arg.put("understand", understand);
        arg.put("category", category);
        arg.put("level", level);
        return stageApi.uploadLevelTestResult(arg);
    }

    /** Asks whether a newer version of the Weex module exists. */
    public Observable<FZResponse<WeexUpdateInfo>> checkWeexUpdate(String moduleId, String currentVersion) {
        return stageApi.checkWeexUpdate(moduleId, currentVersion);
    }

    private static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }
}
