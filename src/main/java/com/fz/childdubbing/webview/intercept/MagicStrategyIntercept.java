package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 魔法攻略
 */
public class MagicStrategyIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // !IS_RELEASE passes true in non-release builds, so ChildConstants returns the address for
        // that build type.
        FZWebViewActivity.createJump(context, ChildConstants.getH5MagicScNavi(!ChildConstants.IS_RELEASE)).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "magicStrategy";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
