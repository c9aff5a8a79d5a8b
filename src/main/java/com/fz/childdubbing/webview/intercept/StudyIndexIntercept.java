/*
 * Registers the kiddubbing study_index link. handleAction returns true without reading data or
 * doing anything else, and unlike the handlers that call PatchProxy, it has no patch check.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@Deprecated
public class StudyIndexIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        return true;
    }

    @Override
    public String getHost() {
        return "study_index";
    }
}
