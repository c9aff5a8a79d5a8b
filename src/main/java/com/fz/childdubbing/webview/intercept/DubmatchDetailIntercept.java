package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.widget.Toast;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 *  大赛详情
 */
@Deprecated
public class DubmatchDetailIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "dubmatch_detail";
    }

    /**
     * Shows only a short toast and still reports the URL as handled.
     */
    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {

        final String contestId = params.get("contestId");

        Toast.makeText(context,"大赛详情",Toast.LENGTH_SHORT).show();

        return true;
    }
}
