/*
 * Wraps INetApi so callers pass plain arguments instead of request maps. The constructor asks the
 * module's net provider for an INetApi implementation. Each method then either forwards directly
 * or first packs its arguments into the map or JSON text the endpoint expects. Every method starts
 * with the same hot-patch check, which can replace its result. The returned Observables are not
 * subscribed here; the caller decides when the request actually runs.
 */
package com.fz.childmodule.studynavigation.net;

import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.studynavigation.dubReport.DubbingReprotKnowledge;
import com.fz.childmodule.studynavigation.dubReport.FZExplain;
import com.fz.childmodule.studynavigation.dubReport.FZShowResult;
import com.fz.childmodule.studynavigation.dubReport.UserChatTimeInfo;
import com.fz.childmodule.studynavigation.dubReport.Word;
import com.fz.childmodule.studynavigation.report.StudyReport;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZPhoneticExplains;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ModuleStudyNavigationApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per instance in the constructor and shared by every request method below.
     */
    public INetApi mApi;


    /**
     * These string codes "0" to "5" are public constants; none of the methods shown reads them.
     */
    public static final String CODE_TYPE_NORMAL = "0";
    public static final String CODE_TYPE_SIGN = "1";
    public static final String CODE_TYPE_BIND = "2";
    public static final String CODE_TYPE_FIND_PWD = "3";
    public static final String CODE_TYPE_CHANGE_PHONE = "4";
    public static final String CODE_TYPE_CODE_LOGIN = "5";


    public ModuleStudyNavigationApi() {
        // The provider must already be set up on the StudyNavigationProviderManager singleton
        // before this class is constructed, because mNetProvider is dereferenced here.
        mApi = StudyNavigationProviderManager.getInstance().mNetProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse<FZPhoneticExplains>> getPhoneticExplains() {
        // When a patch is active, its Observable is returned in place of the call to mApi.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24215, new Class[0], Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        return mApi.getPhoneticExplains();
    }

    public Observable<FZResponse<StudyReport>> getLearnReport() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24216, new Class[0], Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        return mApi.getLearnReport();
    }


    public Observable<FZResponse<DubbingReprotKnowledge>> getDubReportKnowledge(String showId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 24217, new Class[]{String.class},
                Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The show id is sent as a one-entry body map, {"show_id": showId}. A null showId is
        // passed into the map as is.
        HashMap<String, String> map = CommonHelper.hashMapOfOne("show_id", showId);
        return mApi.getDubReportKnowledge(map);
    }


    public Observable<FZResponse<FZExplain>> getExplains() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24218, new Class[0], Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        return mApi.getExplains();
    }

    public Observable<FZResponse<AbTestCount>> getNoneVipDaily(int uid) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 24219, new Class[]{int
                .class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        return mApi.getNoneVipDaily(uid);
    }

    public Observable<FZResponse<FZShowResult>> getShowResult(String json) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 24220, new Class[]{String.class},
                Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The whole evaluation JSON travels as one string value under "evalue_original_json", so
        // the server receives JSON nested inside the body map.
        HashMap<String, String> map = CommonHelper.hashMapOfOne("evalue_original_json", json);
        return mApi.getShowResult(map);
    }

    public Observable<FZResponse> addWords(List<Word> words) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 24221, new Class[]{List.class},
                Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        HashMap<String, String> param = new HashMap<>();
        // The list is serialized into a single JSON array string and sent as the one form field
        // "word". An empty list is sent as "[]".
        param.put("word", gson.toJson(words));
        return mApi.addWords(param);
    }

    public Observable<FZResponse> reportShare() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24222, new Class[0], Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        return mApi.reportShare();
    }


    public Observable<FZResponse<UserChatTimeInfo>> funchatUserPkInfo() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24223, new Class[0], Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        return mApi.funchatUserPkInfo();
    }

}
