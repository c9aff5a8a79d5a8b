// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, 3.x and 4.x APIs as the app calls them), not served by Maven.
// Keeps the Weibo token in the app's own preferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putString("refresh_token", token.getRefreshToken());
        editor.putLong("expires_in", token.getExpiresTime());
        editor.apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }
}
