package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.match.data.MatchContstant;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 创建活动成功了
 */

public class CreateActivitySuccessIntercept implements INativeIntercept {
    public static final String TAG = "CreateActivitySuccessIntercept";

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "create_activity_success";
    }

    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        // Only notifies receivers of activityCreateSucAction that an activity was created. Nothing
        // is opened and no parameter is read.
        context.sendBroadcast(new Intent(MatchContstant.activityCreateSucAction));
        return true;
    }
}
