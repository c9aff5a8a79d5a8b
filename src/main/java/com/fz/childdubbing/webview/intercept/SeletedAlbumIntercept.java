/*
 * Opens a book list for the kiddubbing seleted_album link. Without a publish_id value in data it
 * opens BooksListActivity. With one, it opens PublicBooksListActivity for that publish_id and the
 * current user's study_stage_grade. Both paths return true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.studypark.ui.BooksListActivity;
import com.fz.childmodule.studypark.ui.PublicBooksListActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * '精选专辑'列表跳转
 */

public class SeletedAlbumIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 490,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty treats a missing key (null) and an empty string alike, so publish_id=
        // also falls back to BooksListActivity.
        if (TextUtils.isEmpty(data.get("publish_id"))) {
            BooksListActivity.createJump(context).jump();
        } else {
            // The grade is read from ProviderManager's current user at call time, so getUser()
            // must return a user here.
            PublicBooksListActivity.createJumpWithGrade(context, data.get("publish_id"), "", ProviderManager.getInstance().getUser().study_stage_grade, "").jump();
        }
        return true;
    }

    @Override
    public String getHost() {
        return "seleted_album";
    }
}
