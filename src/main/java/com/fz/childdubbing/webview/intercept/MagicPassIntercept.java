package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 打开运营过关页面
 */
public class MagicPassIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "magicPass";
    }

    /**
     * type is read but unused; the action always reports success.
     */
    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        String type = parameters.get("type");
        return true;
    }
}
