package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 打开个人主页
 */
public class GotoSapceIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "goto_sapce";
    }

    @Override
    public boolean handleAction(Context activity, String scheme, Map<String, String> parameters) {
        // No check is made on uid; a missing key passes null.
        String mUid=parameters.get("uid");

        activity.startActivity(FZPersonHomeActivity.createIntent(activity, mUid));

        return true;
    }
}
