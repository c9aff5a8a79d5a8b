package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.match.ui.FZContestHomeActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 *  大赛首页
 */

public class DubmatchHomeIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "dubmatch_home";
    }

    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {

        // Opens the contest home page without reading URL parameters or checking login first.
        FZContestHomeActivity.createJump(context).jump();

        return true;
    }
}
