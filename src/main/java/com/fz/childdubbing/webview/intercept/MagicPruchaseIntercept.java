package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class MagicPruchaseIntercept implements INativeIntercept {
    public static final String TAG = "MagicPruchaseIntercept";

    @Override
    public String getHost() {
        return "purchase_Introduction";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String url,
                                Map<String, String> param) {
        return true;
    }
}
