package com.fz.childmodule.stage.net;

import android.app.Activity;

import app.util.CommonHelper;

import com.alibaba.fastjson.JSON;
import com.fz.childmodule.stage.dubpass.bean.PassResultUpload;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.dubpass.bean.PieceBean;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

    public Observable<FZResponse<PassResultUpload>> uploadPassResult(String id, String right_num) {
        // Keys "right_num" and "id" must match the names the server expects for
        // upDubbingPassResult.
        HashMap<String, String> arg = CommonHelper.hashMapOfTwo("right_num", right_num, "id", id);
        Observable<FZResponse<PassResultUpload>> observable = stageApi.uploadDubbingPassResult(arg);
        return observable;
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

        Observable<FZResponse> observable = stageApi.uploadLevelTestResult(arg);
        return observable;
    }

    /**
     * 上传所回答的问题,可能上传多个问题
     */
    public Observable<FZResponse> uploadAnswers(List<PassUploadBean> list) {

        // An empty or null list is only logged; the request still goes out, carrying the JSON form
        // of that list.
        if (list == null || list.size() <= 0) {
            FZLogger.b("闯关题目的集合为空");
        }

        HashMap<String, String> arg = new HashMap<>();
        // The whole list is serialized into one string field, so any number of answers travels in
        // a single request.
        arg.put("answer_info", JSON.toJSON(list).toString());

        Observable<FZResponse> observable = stageApi.uploadAnswerRecord(arg);
        return observable;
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

        Observable<FZResponse<ArrayList<Prop>>> observable = stageApi.getProps(params);
        return observable;
    }
}
