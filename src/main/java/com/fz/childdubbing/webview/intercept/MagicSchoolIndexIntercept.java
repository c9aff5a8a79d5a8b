package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class MagicSchoolIndexIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // A missing from parameter yields null, which the string concatenation writes as the text
        // null, giving ...?Entrance=null.
        String from = param.get("from");
        // The argument is true in non-release builds, so ChildConstants picks the address for that
        // build type.
        FZWebViewActivity.createJump(context,
                ChildConstants.getH5MagicSc(!ChildConstants.IS_RELEASE)+"?Entrance="+from).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "magicSchoolIndex";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
