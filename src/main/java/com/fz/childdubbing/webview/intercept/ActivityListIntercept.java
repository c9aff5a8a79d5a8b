/*
 * Native handler for the scheme "kiddubbing" with host "activity_list". It opens
 * ActivityListActivity through an explicit intent and ignores module and params.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.mine.activitylist.ActivityListActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class ActivityListIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        // The intent has no new-task flag, so the given context must be able to start an activity
        // directly, such as an Activity.
        context.startActivity(new Intent(context,ActivityListActivity.class));

        return true;
    }

    @Override
    public String getHost() {
        return "activity_list";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
