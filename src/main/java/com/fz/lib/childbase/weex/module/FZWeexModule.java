/*
 * Exposes native helpers to Weex JavaScript: GET and POST calls to the app's API, adding a word to
 * the user's word list, page routing, analytics tracking and screen metrics. Three providers, set
 * by ARouter inside the constructor, supply the current Activity, the login dialog, tracking and
 * translation. Network results reach JS through JSCallback, either as a JSON object whose status
 * is "-1" on failure, "403" when the account is signed in elsewhere or "1" for an added word, or
 * as the parsed FZResponse on success.
 */
package com.fz.lib.childbase.weex.module;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.dubbing.service.TranslateInfo;
import com.fz.childmodule.dubbing.service.TranslateRequestCallBack;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.NetUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FZWeexModule extends WXModule {

    private static final String TAG = "FZWeexModule";

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    /**
     * Injection runs in the constructor, so the providers are set before Weex can call any
     * JSMethod.
     */
    public FZWeexModule() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Toasts and size calculations use this provider Activity, not the Weex instance's context.
     */
    private Activity getCurActivity() {
        return mPlatformProvider.getCurActivity();
    }


    @JSMethod(uiThread = true)
    public void addNewWord(final String newWord, final JSCallback callback) {
        FZLogger.debug(TAG, "添加单词， newWord == " + newWord);
        mDubProvider.translate(newWord, new TranslateRequestCallBack() {
            @Override
            public void translateCallBack(TranslateInfo translateInfo, String word) {
                String phonems = null;
                String phonems_ch = null;
                // A null translation leaves both values null; meaning then encodes as an empty
                // string, while concatenation writes usphonetic as the text null.
                if (translateInfo != null) {
                    phonems = translateInfo.meaning;
                    phonems_ch = translateInfo.usphonetic;
                }

                Map<String, String> params = new HashMap<>();
                try {
                    // Builds a one-element JSON array string in which only meaning is URL-encoded
                    // as UTF-8; for example, apple with meaning 苹果 yields a meaning of
                    // %E8%8B%B9%E6%9E%9C.
                    params.put("word", "[{\"word\":\"" + newWord +
                            "\",\"meaning\":\"" + URLEncoder.encode(phonems == null ? "" : phonems, "UTF-8") + "\",\"usphonetic\":\"" + phonems_ch + "\"}]");
                } catch (Exception e) {
                }
                // The post runs asynchronously; JS is called back only for a network failure or an
                // HTTP 200 reply, and any other code sends it nothing.
                NetUtils.getInstance().postJson("words/add", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        FZToast.showShortToast(getCurActivity(), "添加生词失败");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("msg", e.getMessage());
                            json.put("status", "-1");
                            callback.invokeAndKeepAlive(json);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.code() == 200) {
                            FZToast.showShortToast(getCurActivity(), "添加生词成功");
                            JSONObject json = new JSONObject();
                            try {
                                json.put("msg", "添加生词成功");
                                json.put("status", "1");
                                callback.invokeAndKeepAlive(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取导航栏高度
     */
    @JSMethod(uiThread = false)
    public float navigationHeight() {
        // Returns a fixed 45 dp bar height converted to pixels for the current Activity; since
        // uiThread is false, Weex can return the value to JS synchronously.
        return FZUtils.dpToPx(getCurActivity(), 45);
    }

    /**
     * 以 get 请求的方式请求数据。url为相对路径，如 v600/account/phone_login, 只须结合 base url 组装即可请求数据
     */
    @JSMethod(uiThread = true)
    public void netRequestGetUrl(String url, Map<String, String> data, final JSCallback callback) {
        FZLogger.debug(TAG, "weex内部执行get请求, apiName == " + url);
        // The request is asynchronous, so JS learns the outcome only through callback.
        NetUtils.getInstance().get(url, data, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JSONObject json0 = new JSONObject();
                try {
                    json0.put("msg", e.getMessage());
                    json0.put("status", "-1");
                    callback.invokeAndKeepAlive(json0);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    FZLogger.debug(TAG, e1.getMessage());
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A missing body and any non-200 code are both reported as status "-1" with the
                // same body-is-empty message.
                if (body == null || response.code() != 200) {
                    JSONObject json0 = new JSONObject();
                    try {
                        json0.put("msg", "body is empty");
                        json0.put("status", "-1");
                        callback.invokeAndKeepAlive(json0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FZLogger.debug(TAG, e.getMessage());
                    }
                    return;
                }
                // The whole body is parsed as FZResponse with Gson before its status field is
                // checked.
                FZResponse fzResponse = new Gson().fromJson(body.charStream(), FZResponse.class);
                // It is the JSON status, not the HTTP code, that signals a session taken over; the
                // platform shows its login dialog and JS gets status "403".
                if (fzResponse.status == 403) {//在其他地方登录
                    mPlatformProvider.showLoginDialog("该账户已在其它地方登录.");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("msg", "该账户已在其它地方登录.");
                        object.put("status", "403");
                        callback.invokeAndKeepAlive(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FZLogger.debug(TAG, e.getMessage());
                    }
                    return;
                }
                // invoke, unlike invokeAndKeepAlive, releases the callback after this call, so a
                // success result is the last message JS can receive.
                callback.invoke(fzResponse);
            }
        });

    }

    /**
     * 以 post 请求的方式请求数据。url为相对路径，如 v600/account/phone_login, 只须结合 base url 组装即可请求数据
     */
    @JSMethod(uiThread = true)
    public void netRequestPostUrl(String url, Map<String, String> data,
                                  final JSCallback callback) {
        FZLogger.debug(TAG, "weex内部执行post请求, apiName == " + url);
        // Follows the same flow as netRequestGetUrl but sends the data with postJson; here
        // onFailure uses invoke, so a network failure also releases the callback.
        NetUtils.getInstance().postJson(url, data, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JSONObject json0 = new JSONObject();
                try {
                    json0.put("msg", e.getMessage());
                    json0.put("status", "-1");
                    callback.invoke(json0);
                } catch (Exception e1) {
                    FZLogger.debug(TAG, e1.getMessage());
                    e1.printStackTrace();
                    // Reached only if the first message could not be built or sent; the same
                    // object is then sent again with a generic failure message and kept alive.
                    json0.put("msg", "数据请求失败");
                    json0.put("status", "-1");
                    callback.invokeAndKeepAlive(json0);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (body == null || response.code() != 200) {
                    try {
                        JSONObject json0 = new JSONObject();
                        json0.put("msg", "body is empty");
                        json0.put("status", "-1");
                        callback.invokeAndKeepAlive(json0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FZLogger.debug(TAG, e.getMessage());
                    }
                    return;
                }
                FZResponse fzResponse = new Gson().fromJson(body.charStream(), FZResponse.class);
                if (fzResponse.status == 403) {//在其他地方登录
                    mPlatformProvider.showLoginDialog("该账户已在其它地方登录.");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("msg", "该账户已在其它地方登录.");
                        object.put("status", "403");
                        callback.invokeAndKeepAlive(object);
                    } catch (Exception e) {
                        FZLogger.debug(TAG, e.getMessage());
                        e.printStackTrace();
                    }
                    return;
                }
                callback.invoke(fzResponse);
            }
        });
    }

    /**
     * 页面跳转
     */
    @JSMethod
    public void schemesRouter(String schemes) {
        // Passes the scheme string unchanged to GlobalRouter's web view start; it is not parsed
        // here.
        GlobalRouter.getInstance().startWebViewActivity(schemes);
    }

    /**
     * 获取屏幕高度
     */
    @JSMethod(uiThread = false)
    public float screenHeight() {
        // Returned synchronously to JS because uiThread is false; the value comes from FZUtils for
        // the current Activity.
        return FZUtils.getScreenHeight(getCurActivity());
    }

    /**
     * 获取屏幕宽度
     */
    @JSMethod(uiThread = false)
    public float screenWidth() {
        // Like screenHeight, this is measured against the provider's current Activity and returned
        // synchronously.
        return FZUtils.getScreenWidth(getCurActivity());
    }

    // 神策
    @JSMethod(uiThread = false)
    public void sensorsAnalytics(Map<String, Object> propertyJSONObject, String eventName) {
        // Forwards the event name and property map to the tracking provider; any Exception is
        // swallowed, so a tracking error never reaches JS.
        try {
            mTrackProvider.track(eventName, propertyJSONObject);
        } catch (Exception e) {
        }
    }


    /**
     * 获取状态栏高度
     */
    @JSMethod(uiThread = false)
    public float statusHeight() {
        // Returned synchronously to JS; the height comes from FZSystemBarUtils, measured on the
        // current Activity.
        return FZSystemBarUtils.getStatusBarHeight((Context) getCurActivity());
    }
}
