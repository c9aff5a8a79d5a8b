/*
 * Fetches a speech-recognition token from the translate service and saves it for the current user
 * in ModulePreferenceHelper. getInstance lazily creates one shared instance. That instance owns a
 * CompositeDisposable for request subscriptions and an API proxy that getApi builds on first use
 * from the module's net provider. fetchAliSpeechToken subscribes to getApi().getAliNlsToken(). On
 * success it stores the response data only when that data is present and has a non-empty Id. On
 * failure it only logs the message.
 */
package com.fz.childmodule.mclass.util;

import android.content.Context;
import android.util.Log;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZAliSpeechRecognitionBean;
import com.fz.childmodule.mclass.util.translate.FZMyTranslateRequestApi;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

public class FZMyTranslateRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMyTranslateRequestApi api;
    public static FZMyTranslateRequest instance;
    /**
     * Each fetchAliSpeechToken call adds one subscription here, so all pending requests can be
     * disposed together.
     */
    public CompositeDisposable disposables;

    /**
     * Creates the instance on the first call that the proxy check does not handle, then keeps
     * returning it, so the api proxy and disposables are shared by every caller.
     */
    public static FZMyTranslateRequest getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15662, new Class[]{}, FZMyTranslateRequest.class);
        if (proxyResult.isSupported) {
            return (FZMyTranslateRequest) proxyResult.result;
        }
        if (instance == null) {
            instance = new FZMyTranslateRequest();
        }
        return instance;

    }

    public FZMyTranslateRequest() {
        disposables = new CompositeDisposable();
    }

    /**
     * Starts one asynchronous token request per call. The given context is held by the callback
     * and used only to reach the preference helper when the response arrives.
     */
    public void fetchAliSpeechToken(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 15663, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        disposables.add(FZNetBaseSubscription.subscribe(getApi().getAliNlsToken(), new FZNetBaseSubscriber<FZResponse<FZAliSpeechRecognitionBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<FZAliSpeechRecognitionBean> response) {
               if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15675, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // A null body or an empty Id counts as no token, so any token saved earlier stays
                // in place.
                if (response.data != null && !FZUtils.isEmptyString(response.data.Id)) {
                    ModulePreferenceHelper.getInstance(context).saveAliSpeechToken(response.data);
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15676, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Nothing is retried or cleared on failure; any earlier saved token remains the
                // one readers get.
                Log.i("tag", "Fail :"+msg);
            }
        }));
    }

    /**
     * Builds the proxy once and caches it in api. ClassProviderManager and its mNetProvider must
     * be set up before the first request, because both are dereferenced here.
     */
    private FZMyTranslateRequestApi getApi() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15671, new Class[]{}, FZMyTranslateRequestApi.class);
        if (proxyResult.isSupported) {
            return (FZMyTranslateRequestApi) proxyResult.result;
        }
        if (api == null) {
            api = ClassProviderManager.getInstance().mNetProvider.createApi(FZMyTranslateRequestApi.class, "http://translate.service.example");
        }
        return api;
    }
}
