/*
 * Opens ThemeVideoListActivity for the kiddubbing square_list link, choosing a list code from the
 * type value in data. The cateId and title values are passed through unchanged, and every jump is
 * tagged "scheme". An unknown or missing type opens nothing, yet the method still returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SquareListIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 498,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String cateId = data.get("cateId");
        // This type key in data is separate from the type parameter of handleAction, which the
        // method ignores.
        String linkType = data.get("type");

        String title = data.get("title");

        //动画
        if ("cartoons".equals(linkType)) {
            // Only cartoons uses buildJumpWithContentId, passing cateId twice; the other types use
            // buildJump. The codes are cartoons 4, enlighten 3, album 2, course 1 and hot_course
            // 5, so type=album opens code 2.
            ThemeVideoListActivity.buildJumpWithContentId(context, cateId, cateId, title, "4", "scheme").jump();
        } else if ("enlighten".equals(linkType)) {//启蒙
            ThemeVideoListActivity.buildJump(context, cateId, title, "3", "scheme").jump();
        } else if ("album".equals(linkType)) {//专辑
            ThemeVideoListActivity.buildJump(context, cateId, title, "2", "scheme").jump();
        } else if ("course".equals(linkType)) {//课程
            ThemeVideoListActivity.buildJump(context, cateId, title, "1", "scheme").jump();
        } else if ("hot_course".equals(linkType)) {//热门课程
            ThemeVideoListActivity.buildJump(context, cateId, title, "5", "scheme").jump();
        }
        return true;
    }

    @Override
    public String getHost() {
        return "square_list";
    }
}
