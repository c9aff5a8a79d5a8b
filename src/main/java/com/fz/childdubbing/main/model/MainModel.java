/*
 * Wraps MainApi with the fixed arguments each request needs, so callers pass only what varies. A
 * single MainApi, held in a static field, is created on first use through ProviderManager's
 * network provider, either by the constructor or by getRequestApi, and is then shared by every
 * MainModel and by static callers. Methods only build Observables; requests run when subscribed.
 */
package com.fz.childdubbing.main.model;

import android.support.annotation.Keep;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.data.bean.InsIdentity;
import com.fz.childdubbing.data.bean.InsSplashInfo;
import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.childdubbing.splash.FZAdvertOnOff;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.mine.msg_center.message.data.UnreadMessageCount;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.prilavex.child.peiyin.DubbingApplication;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class MainModel {
    /**
     * Static, so one API proxy serves every instance; it is filled lazily and never replaced once
     * set.
     */
    static MainApi mMainApi;

    public MainModel() {
        if (mMainApi == null) {
            mMainApi = ProviderManager.getInstance().mINetProvider.createApi(MainApi.class);
        }
    }

    /**
     * Lets code without a MainModel reach the same shared API, creating it on first call just as
     * the constructor does.
     */
    public static MainApi getRequestApi() {
        if (mMainApi == null) {
            mMainApi = ProviderManager.getInstance().mINetProvider.createApi(MainApi.class);
        }
        return mMainApi;
    }

    public Observable<FZResponse<Version>> getVersion() {
        String token = Utils.getDeviceId(DubbingApplication.getApplication());
        // Retrofit leaves out a query parameter whose value is null, so substituting an empty
        // string keeps devicetoken present in the request.
        if (token == null) token = "";
        return mMainApi.getVersion("android", token);
    }

    public Observable<FZResponse<FZAdvertOnOff>> getAdvertOnOff() {
        return mMainApi.getAdvertOnOff();
    }

    public Observable<FZResponse<List<FZAdvertBean>>> getAdvert() {
        return mMainApi.getAdvert(FZAdvertBean.TYPE_HOME);
    }

    public Observable<FZResponse> advertViews(String id, String field) {
        return mMainApi.advertViews(id, field);
    }

    /**
     * The SDK result string is the only body entry, under the key sdkJson.
     */
    public Observable<FZResponse<User>> loginWithoutPwd(String sdkJson) {
        Map<String, String> map = new HashMap<>();
        map.put("sdkJson", sdkJson);
        return mMainApi.loginWithOutPwd(map);
    }

    public Observable<FZResponse<FZContestQueryResult>> queryMatches(String path) {
        return mMainApi.queryMatches(path);
    }

    public Observable<FZResponse<UnreadMessageCount>> getSystemMsg() {
        return mMainApi.getSystemMsg();
    }

    public Observable<FZResponse<InsSplashInfo>> institutionSetupPage(String identity) {
        return mMainApi.institutionSetupPage(identity);
    }

    public Observable<FZResponse<InsIdentity>> checkIdentity() {
        return mMainApi.checkIdentity();
    }

    public Observable<FZResponse> userUserPushinfo(String registrationId) {
        Map<String, String> map = new HashMap<>();
        map.put("registration_id", registrationId);
        // devicetype is always sent as "1" next to the registration id.
        map.put("devicetype", "1");
        return mMainApi.userUserPushinfo(map);
    }
}
