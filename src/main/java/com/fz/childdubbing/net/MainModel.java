/*
 * Wraps MainApi so callers pass plain values instead of building requests. Each method either
 * forwards its arguments or assembles the query value or body map its endpoint expects, then
 * returns the Observable without subscribing. The Retrofit implementation is created lazily
 * through ProviderManager's network provider and held in one static field shared by every
 * instance. The constructor and getRequestApi both fill that field on first use, so instance
 * methods can rely on it once an object exists.
 */
package com.fz.childdubbing.net;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.data.bean.InsIdentity;
import com.fz.childdubbing.data.bean.InsSplashInfo;
import com.fz.childdubbing.data.bean.MagicCartoonCoupon;
import com.fz.childdubbing.data.bean.Version;
import com.fz.childdubbing.weex.loseWeight.BoundItem;
import com.fz.childdubbing.weex.loseWeight.CourseLevelWrapper;
import com.fz.childdubbing.weex.loseWeight.Knowledges;
import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childdubbing.weex.loseWeight.PetSmeltCourse;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.mine.data.javabean.UnreadMessageCount;
import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.prilavex.child.peiyin.DubbingApplication;
import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.childdubbing.splash.FZAdvertOnOff;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class MainModel {

    /**
     * Static, so every MainModel object and every getRequestApi caller share one generated
     * MainApi. It stays null until the first constructor call or getRequestApi call.
     */
    public static MainApi mMainApi;

    /**
     * createApi runs only while the shared field is still null, so later instances reuse the
     * existing api instead of generating another.
     */
    public MainModel() {
        if (mMainApi == null) {
            mMainApi = ProviderManager.getInstance().mINetProvider.createApi(MainApi.class);
        }
    }

    /**
     * Gives code without a MainModel instance the same shared api. After the first creation it
     * simply returns the existing object.
     */
    public static MainApi getRequestApi() {
        if (mMainApi == null) {
            mMainApi = ProviderManager.getInstance().mINetProvider.createApi(MainApi.class);
        }
        return mMainApi;
    }

    public Observable<FZResponse<Version>> getVersion() {
        String deviceToken = Utils.getDeviceId(DubbingApplication.getApplication());
        // A null device id becomes an empty string, which keeps the devicetoken key in the URL,
        // because Retrofit leaves out @Query parameters whose value is null.
        if (deviceToken == null) {
            deviceToken = "";
        }
        return mMainApi.getVersion("android", deviceToken);
    }

    public Observable<FZResponse<List<FZAdvertBean>>> getAdvert() {
        // The advert type is fixed to home, so this method can never ask the server for any other
        // list.
        return mMainApi.getAdvert("home");
    }


    public Observable<FZResponse<FZAdvertOnOff>> getAdvertOnOff() {
        return mMainApi.getAdvertOnOff();
    }

    public Observable<FZResponse> advertViews(String id, String field) {
        return mMainApi.advertViews(id, field);
    }

    /**
     * The sdkJson string is sent unchanged as the single body entry under the key sdkJson.
     */
    public Observable<FZResponse<User>> loginWithoutPwd(String sdkJson) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sdkJson", sdkJson);
        return mMainApi.loginWithOutPwd(map);
    }

    public Observable<FZResponse> userUserPushinfo(String registrationId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("registration_id", registrationId);
        // devicetype is a fixed literal, sent with every registration id whichever device
        // registers.
        params.put("devicetype", "1");
        return mMainApi.userUserPushinfo(params);
    }

    public Observable<FZResponse<UnreadMessageCount>> getSystemMsg() {
        return mMainApi.getSystemMsg();
    }

    public Observable<FZResponse<InsIdentity>> checkIdentity() {
        return mMainApi.checkIdentity();
    }

    public Observable<FZResponse<InsSplashInfo>> institutionSetupPage(String identity) {
        return mMainApi.institutionSetupPage(identity);
    }

    public Observable<FZResponse<FZContestQueryResult>> queryMatches(String code) {
        return mMainApi.queryMatches(code);
    }


    public Observable<FZResponse<MagicCartoonCoupon>> queryMagicCartoon(String code) {
        return mMainApi.queryMagicCartoon(code);
    }

    public Observable<FZResponse<ArrayList<QuestBean>>> getExamDetailList(String examId) {
        return mMainApi.getExamDetailList(examId);
    }

    public Observable<FZResponse<Knowledges>> getTrainDetail(String trainId) {
        return mMainApi.getTrainDetail(trainId);
    }

    public Observable<FZResponse<JSONObject>> getLevelDetail(Map<String, String> map) {
        return mMainApi.getLevelDetail(map);
    }

    public Observable<FZResponse<List<BoundItem>>> magicSchoolLootChest(Map<String, String> map) {
        return mMainApi.magicSchoolLootChest(map);
    }

    public Observable<FZResponse<CourseLevelWrapper>> getOfficialContestList(int cpId) {
        return mMainApi.getOfficialContestList(cpId);
    }

    /**
     * The body keys match the list noted above MainApi.handInTrainExercise. Each star field is
     * concatenated with an empty string, so whatever its type, its String.valueOf text is sent,
     * for example 3 becomes "3".
     */
    public Observable<FZResponse<MagicReport>> handInTrainExercise(MagicExtra magicExtra) {
        HashMap<String, String> map = new HashMap<>();
        map.put("trainId", magicExtra.trainId);
        map.put("showId", magicExtra.showId);
        map.put("starAlpha", "" + magicExtra.starAlpha);
        map.put("starBeta", "" + magicExtra.starBeta);
        map.put("starGamma", "" + magicExtra.starGamma);
        return mMainApi.handInTrainExercise(map);
    }

    /**
     * The method is named giveCoupon here but calls MainApi.getCoupon, and both lead to the
     * funds/giveCoupon path.
     */
    public Observable<FZResponse<FZCoupon>> giveCoupon(String couponId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("coupon_id", couponId);
        return mMainApi.getCoupon(map);
    }

    /**
     * Float arithmetic avoids integer truncation. For 7 correct of 10, 35/10 is 3.5, which
     * Math.round makes 4. For 1 of 10 the result is 0.5, which rounds to 1. With 0 correct the
     * result is 0, which max raises to 1. With 0 of 0 the division gives NaN, Math.round returns
     * 0, and star is 1 again.
     */
    public Observable<FZResponse<ExamReward>> handInExamExercise(String examId, int correctCount, int questionsCount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("examId", examId);
        // star rating out of 5 from the share of correct answers, at least 1
        map.put("star", new StringBuilder("").append(Math.max(1, Math.round(correctCount * 5.0F / (questionsCount * 1.0F)))).toString());
        return mMainApi.handInExamExercise(map);
    }

    public Observable<FZResponse<ArrayList<Prop>>> getProps(int sceneId) {
        HashMap<String, String> map = new HashMap<>();
        // Appending an empty string turns sceneId into its decimal text, so 12 is sent as "12"
        // under scene_id.
        map.put("scene_id", sceneId + "");
        return mMainApi.getProps(map);
    }

    /**
     * Takes no arguments and passes nothing on, so the call to pet/smeltCourse has no body map.
     */
    public Observable<FZResponse<PetSmeltCourse>> getPetSmeltCourse() {
        return mMainApi.getPetSmeltCourse();
    }


}
