/*
 * Answers links with scheme "kiddubbing" and host "picture_book" by starting PicBookHomeActivity,
 * with no login or VIP check.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.picbook.ui.PicBookHomeActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 绘本tab进入
 */
public class PictureBookIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "picture_book";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // No parameter is read, so every matching link opens the same screen with the literal
        // "scheme" argument.
        PicBookHomeActivity.createJump(context, "scheme").start();
        return true;
    }
}
