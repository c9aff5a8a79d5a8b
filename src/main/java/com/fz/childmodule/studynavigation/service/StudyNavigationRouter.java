/*
 * Builds the ARouter Postcard for the study report route, carrying the caller's origin as an
 * extra. The caller must still call navigation on the returned Postcard for anything to open.
 */
package com.fz.childmodule.studynavigation.service;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StudyNavigationRouter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 成绩单
     */
    public static final String ROUTER_PATH_STUDYREPORT = "/navigation/router/studyreport";

    public static Postcard getStudyReportPostcard(String jumpFrom) {
        // When a patch handles the call, the Postcard it returns is used instead of building one
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jumpFrom}, null, changeQuickRedirect, true, 24419, new Class[]{String.class}, Postcard.class);
        if (result.isSupported) {
            return (Postcard) result.result;
        }
        // The origin is stored under key_jump_from, so whatever reads it must use that exact key.
        return ARouter.getInstance().build(ROUTER_PATH_STUDYREPORT)
                .withString("key_jump_from", jumpFrom);
    }
}
