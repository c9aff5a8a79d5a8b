package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 宠物webview拦截
 */
public class PetWebviewIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // The url parameter is passed unchanged, and a missing one arrives as null.
        FZWebViewActivity.createJump(context, param.get("url")).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "pet_webview";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
