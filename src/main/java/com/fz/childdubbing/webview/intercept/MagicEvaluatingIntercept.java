package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.widget.Toast;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 打开测评
 */
public class MagicEvaluatingIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "magicEvaluating";
    }

    /**
     * Only shows a toast; no evaluation page is opened.
     */
    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        Toast.makeText(mActivity, "魔法学院 - 跳转测评", Toast.LENGTH_SHORT).show();
        return true;
    }
}
