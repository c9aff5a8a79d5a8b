/*
 * Answers links with scheme "kiddubbing" and host "picture_book_work" by opening
 * PicBookWeexEntryActivity for the "id" parameter, with no login or VIP check.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 查看绘本作品
 */
public class PictureBookWorkIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "picture_book_work";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // The "id" value goes to createJumpByShowId, with null for the argument after it and the
        // literal "scheme" last.
        PicBookWeexEntryActivity.createJumpByShowId(context, params.get("id"), null, "scheme").start();
        return true;
    }
}
