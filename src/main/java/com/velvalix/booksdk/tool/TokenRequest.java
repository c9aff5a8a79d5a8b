/*
 * Requests an access token for a user as soon as an instance is constructed. The constructor posts
 * an empty form to the user's access_token.json endpoint through the shared OkHttp client and
 * handles the reply asynchronously. On success it stores the user id, token and active time in
 * preferences, then calls callBack. A network error, a parse failure or any non-success code goes
 * to failBack instead.
 */
package com.velvalix.booksdk.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.velvalix.booksdk.PreferenceUtil;
import com.velvalix.booksdk.bean.TokenBean;
import com.velvalix.booksdk.net.NetUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class TokenRequest {
    public TokenRequest(final Context context, final String userid) {
        String url;
        OkHttpClient client = NetUtils.getOkHttpClient(context);
        String baseUrl = NetUtils.getBaseRequestUrl(userid);
        url = baseUrl + "/access_token.json";
        FormBody body = new FormBody.Builder()
                .build();
        // FORCE_NETWORK skips the HTTP cache, so a stale cached token response is never returned.
        Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {

            // Transport failures report the same fixed "9999" code as the parse failures in the
            // catch below, so callers cannot tell them apart.
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                failBack("9999", "网络请求失败");
            }

            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str = response.body().string();
                    TokenBean tokenBean = new Gson().fromJson(str, TokenBean.class);
                    String errCode = tokenBean.getErrcode();
                    String errMsg = tokenBean.getErrmsg();
                    // Only errcode "110" counts as success. A null errcode, a null body or
                    // unparsable JSON throws here and is reported through failBack by the
                    // catch.
                    if (tokenBean.getErrcode().equalsIgnoreCase("110")) {
                        // Written under a fixed key, so only the most recently authenticated user
                        // id is kept.
                        PreferenceUtil.saveUserId(context, "user_id", userid);
                        PreferenceUtil.saveToken(context, userid, tokenBean.getAccess_token());
                        // The key is the user id joined directly to "active_token" with no
                        // separator, which keeps it per user like the token.
                        PreferenceUtil.setSharePref(context, userid + "active_token", tokenBean.getActive_time());
                        callBack(tokenBean);
                    } else {
                        failBack(errCode, errMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failBack("9999", "网络请求失败");
                }
            }

        });
    }

    /**
     * Runs on OkHttp's callback thread, and only after all three preference writes.
     */
    public abstract void callBack(TokenBean tokenBean);


    /**
     * 错误码的回调
     */
    public abstract void failBack(String errorCode, String errorMsg);

}
