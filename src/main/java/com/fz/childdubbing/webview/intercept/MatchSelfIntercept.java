package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.match.ui.FZContestCertificateActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class MatchSelfIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // Either id arrives as null when its parameter is absent from the link.
        FZContestCertificateActivity.createJump(context, param.get("matchId"),
                param.get("groupId")).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "matchSelf";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
