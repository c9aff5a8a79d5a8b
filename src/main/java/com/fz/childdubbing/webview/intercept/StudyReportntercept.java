/*
 * Opens ReportActivity for the kiddubbing study_report link. The intent comes from
 * ReportActivity.creatIntent with the fixed label 任务 and is launched through OriginJump. type and
 * data are ignored, and true is returned after the patch check.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.studynavigation.report.ReportActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class StudyReportntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        // A patch that supports this method supplies the result instead, and the launch below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 499,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        new OriginJump(context, ReportActivity.creatIntent(context, "任务")).jump();
        return true;
    }

    @Override
    public String getHost() {
        // SudyReportIntercept returns this same host, study_report.
        return "study_report";
    }
}
