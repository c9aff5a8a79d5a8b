package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.main.landui.landpoem.LandHomePoemMoreActivity;
import com.fz.module.main.ui.poem.HomePoemMoreActivity;

import java.util.Map;

/**
 * 查看更多诗词
 */
public class HomePoemMoreIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "theme_detail";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        String themeId = parameters.get("themeId");
        // Tablet detection here uses the library FZLandUtils.isTablet, not the app-level getIsPad
        // that HomeIndexIntercept calls.
        if (FZLandUtils.isTablet(mActivity)) {
            mActivity.startActivity(LandHomePoemMoreActivity.createIntent(mActivity, themeId));
        } else {
            mActivity.startActivity(HomePoemMoreActivity.createIntent(mActivity, themeId));
        }
        return true;
    }
}
