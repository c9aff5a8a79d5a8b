package com.fz.childdubbing.webview.intercept;

import android.app.Activity;
import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 去跳转到智能客服页面
 */

public class GoFAQRebotIntercept implements INativeIntercept{

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "faqrobot";
    }

    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        // The provider takes an Activity, so this handler expects the context it receives to be
        // one.
        context.startActivity( ProviderManager.getInstance().mAppGlobalProvider.goToQiyuActivity((Activity) context));
        return true;
    }
}
