package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.mine.dublist.ShowListActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.main.ProviderManager;

import java.util.Map;

public class MyShowIntercept implements INativeIntercept {
    public static final String TAG = "MyShowIntercept";

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        FZLogger.debug(TAG, "handleAction");
        // getUser() is dereferenced at once, so a user object must already exist, and the intent
        // is started directly on the given context.
        context.startActivity(ShowListActivity.createIntent(context, ProviderManager.getInstance().getUser().uid));
        return true;
    }

    @Override
    public String getHost() {
        return "my_show";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
