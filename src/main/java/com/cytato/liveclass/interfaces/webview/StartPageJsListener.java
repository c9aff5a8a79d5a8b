/*
 * Exposes a small JavaScript bridge to the start or login page. setToken stores the page's token
 * in LiveClassManager's class info, creating a minimal join info with an empty class when none
 * exists, and then reports the login to the StartPageNotifyInterface callback. Logout and room
 * joining are forwarded to the same callback.
 */
package com.cytato.liveclass.interfaces.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.c.a.f;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.utils.FileLoger;

public class StartPageJsListener extends JsBaseListener {
    StartPageNotifyInterface callBack;

    public StartPageJsListener(Context context, WebView webView, StartPageNotifyInterface cb) {
        super(context, webView);
        callBack = cb;
    }

    @JavascriptInterface
    public String getVersion() {
        // Fixed version string reported to the page.
        String version = "1.1.1.0";
        return version;
    }

    @JavascriptInterface
    public void setToken(String token) {
        // An empty token is logged and ignored, and loginResponse is not called.
        if (TextUtils.isEmpty(token)) {
            FileLoger.Log("Startpage", "StartPageJsListener setToken token is empty");
            f.a("Startpage:StartPageJsListener setToken token is empty");
            return;
        }
        f.a("Startpage setToken");
        WCRClassJoinInfo classjoininfo = LiveClassManager.getInstance().getClassInfo();
        if (classjoininfo != null) {
            WCRClassJoinInfo.User user = classjoininfo.getUser();
            // When class info exists but has no user, the token is not stored but loginResponse
            // still runs.
            if (user != null) {
                user.setUserToken(token);
            } else {
                FileLoger.Log("Startpage", "StartPageJsListener setToken userinfo is null");
                f.b("Startpage：StartPageJsListener setToken userinfo is null");
            }
        } else {
            // No class info yet: a new user holding only the token and an empty ClassInfo become
            // the stored class info.
            WCRClassJoinInfo.User user = new WCRClassJoinInfo.User();
            user.setUserToken(token);
            WCRClassJoinInfo.ClassInfo classinfo = new WCRClassJoinInfo.ClassInfo();
            WCRClassJoinInfo wcrclassjoininfo = new WCRClassJoinInfo(user, classinfo);
            LiveClassManager.getInstance().setClassInfo(wcrclassjoininfo);
        }
        if (callBack != null) {
            callBack.loginResponse(token);
        }
    }

    @JavascriptInterface
    public void cleanToken() {
        if (callBack != null) {
            callBack.logoutResponse();
        }
    }

    @JavascriptInterface
    public void joinClassRoom(String tokenid) {
        if(callBack != null){
            callBack.joinRoom();
        }
    }
}
