/*
 * Native handler for the scheme "kiddubbing" with host "abctime_book". It ignores module and
 * params, shows a short "AbcTime" toast on the given context and returns true in every case.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.widget.Toast;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class AbcTimeBookIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        Toast.makeText(context, "AbcTime", Toast.LENGTH_SHORT).show();

        return true;
    }

    @Override
    public String getHost() {
        return "abctime_book";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
