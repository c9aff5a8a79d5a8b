package com.fz.childmodule.stage.net;

import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.data.bean.MeasureQuestAllEntity;
import com.fz.childmodule.stage.data.bean.WeexUpdateInfo;
import com.fz.childmodule.stage.dubpass.bean.PassResultUpload;
import com.fz.childmodule.stage.dubpass.bean.PieceBean;
import com.fz.childmodule.stage.evaluate.bean.TestLevelBean;
import com.fz.childmodule.stage.evaluate.bean.TestResultRemoteBean;
import com.fz.childmodule.stage.evaluate.bean.TestableBean;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the stage module; instances come only from StageNetManager via the injected
 * net provider. Several endpoints are declared twice with different result types, so the caller
 * picks the parse shape by which method it calls.
 */
public interface StageApi {
    /*
    * 模考-获取测试卷
    * */

    /**
     * LevelTest/initLevelTest
     * 卡通 - 测试 - 初始化基础测试题
     */
    @POST("LevelTest/initLevelTest")
    Observable<FZResponse<TestLevelBean>> initLevelTest();

    /**
     * LevelTest/LevelTestHot
     * 卡通 - 测试 - 实时获取难度更大的题目
     *
     * @param params
     */
    @POST("LevelTest/LevelTestHot")
    Observable<FZResponse<ArrayList>> getLevelTestHot(@Body Map<String, String> params);

    /**
     * LevelTest/isTestable
     * 卡通 - 测试 - 是否测试过入学测试
     */
    @POST("LevelTest/isTestable")
    Observable<FZResponse<TestableBean>> isTestable();

    /**
     * LevelTest/upLevelTestResult
     * 卡通 - 测试 - 提交测试数据
     *
     * @param params id int    用户id
     *               vocabulary    int    词汇能力
     *               audition      int    听力能力
     *               grammar       int    语法能力
     *               formulation   int    组句能力
     *               pronunciation int    发音能力
     *               understand    int    理解词汇能力
     */
    @POST("LevelTest/upLevelTestResult")
    Observable<FZResponse> uploadLevelTestResult(@Body Map<String, String> params);

    /**
     * LevelTest/LevelTestHot
     * 卡通 - 测试 - 实时获取难度更大的题目
     */
    @POST("LevelTest/LevelTestHot")
    Observable<FZResponse<List<QuestBean>>> getLevelTestHotQuestions();

    /*
    * 单词、拼音、组句
    * */

    /**
     * LevelTest/questionLists
     * 卡通 - 测试 - 获取测试卷
     *
     * @param params id              用户id
     *               question_type 题目类型
     *               question_num  题目数量
     */
    @POST("LevelTest/questionLists")
    Observable<FZResponse<List<QuestBean>>> getLevelTestQuestionBeans(@Body Map<String, String> params);

    /**
     * LevelTest/getLevelTestResult
     * 卡通 - 测试 - 获取测试数据
     *
     * @param params id    int    用户id
     */
    @POST("LevelTest/getLevelTestResult")
    Observable<FZResponse<TestResultRemoteBean>> getLevelTestResult(@Body Map<String, String> params);

    //班级闯关 的层级测试题目
    @POST("LevelTest/questionListsNew")
    Observable<FZResponse<MeasureQuestAllEntity>> getMeasureQuestions();

    /**
     * Test/manualEntryQuestions
     * 获取手写输入测试题目
     */
    @POST("Test/manualEntryQuestions")
    Observable<FZResponse<List<QuestBean>>> getManualEntryQuestions();

    /**
     * 魔法道具-课堂
     *
     * @param params scene_id    int
     */
    @POST("pet/checkPieces")
    Observable<FZResponse<ArrayList<Prop>>> getProps(@Body Map<String, String> params);

    /**
     * （3/3） 口语
     *
     * @param params id    int    闯关id
     */
    @POST("DunbbingPass/questionLists")
    Observable<FZResponse<ArrayList>> getDubbingPassQuestionList(@Body Map<String, String> params);

    /**
     * （1/3） 单词，拼音
     *
     * @param params id    int    闯关id
     */
    @POST("DunbbingPass/questionLists")
    Observable<FZResponse<List<QuestBean>>> getDubbingPassQuestions(@Body Map<String, String> params);

    /**
     * Unlike the other POSTs here, this one sends form fields rather than a JSON body, so the map
     * keys become url-encoded form names.
     */
    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse> addWords(@FieldMap Map<String, String> params);

    /**
     * Expects "id" and "right_num" keys, as built by StageModel.uploadPassResult; the reply
     * carries the pass outcome.
     */
    @POST("DunbbingPass/upDubbingPassResult")
    Observable<FZResponse<PassResultUpload>> uploadDubbingPassResult(@Body Map<String, String> params);

    /**
     * Expects a single "answer_info" key whose value is a JSON array string, as built by
     * StageModel.uploadAnswers.
     */
    @POST("LevelTest/upAnswerRecord")
    Observable<FZResponse> uploadAnswerRecord(@Body Map<String, String> params);

    /**
     * 卡通日记 - 答题完毕，上传答题题库信息，并返回奖励碎片信息
     * <p>
     * id 日记id
     * piece   答题结果信息
     * piece = [{"right_num":1,"question_id":1,"question_type":1,"remark":""},...]
     * right_num 题目id
     * question_id 题目id
     *
     * @return FZResponse
     */
    @POST("cartoon/upExam")
    Observable<FZResponse<List<PieceBean>>> uploadCartoonExam(@Body Map<String, String> params);

    /**
     * 魔法冒险-课堂
     *
     * @param params scene_id    int
     */
    @POST("pet/checkPieces")
    Observable<FZResponse<List<PieceBean>>> checkPieces(@Body Map<String, String> params);

    /**
     * 魔法学院 - 课堂 - 分阶段考试 - 考试列表
     *
     * @return FZResponse<ArrayList < ExamDetail>>
     */
    @GET("magicSchool/examDetail")
    Observable<FZResponse<ArrayList>> getExamDetail(@Query("examId") String examId);

    /**
     * 魔法学院 - 课堂 - 单词点读 - 答对题目上传，并返回碎片
     * <p>
     * id 单词id
     * answer 答案（1正确，2错误）
     *
     * @return FZResponse
     */
    @POST("magicSchool/handInExamExercise")
    Observable<FZResponse<ExamReward>> handInExamExercise(@Body Map<String, String> params);

    /**
     * 魔法学院 - 训练详情
     *
     * @param params trainId
     */
    @GET("magicSchool/trainDetail")
    Observable<FZResponse<LinkedTreeMap>> getTrainDetail(@Query("trainId") String params);

    /**
     * 魔法学院 - 升级 - 课程开始弹窗 - 获取升级考试题目
     *
     * @param params id              用户id
     *               question_type 题目类型1、单词题组2、听力题组3、发音题组4、理解题组5、句型题组6、阅读理解题组
     *               question_num  题目数量
     */
    @POST("LevelTest/questionLists")
    Observable<FZResponse<ArrayList>> getLevelTestQuestions(@Body Map<String, String> params);

    /**
     * 查询最新版本信息
     *
     * @param moduleId       模块ID
     * @param currentVersion 当前版本号
     * @return result  为空则表示不需要更新，不为空则表示需要更新
     */
    @GET("weex/upgrade")
    Observable<FZResponse<WeexUpdateInfo>> checkWeexUpdate(@Query("moduleId") String moduleId,
                                                           @Query("currentVersion") String currentVersion);

}
