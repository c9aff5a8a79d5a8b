package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.picbook.ui.PicBookSetDetailActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class PictureBookAlbumIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // Missing id or title parameters are forwarded as null.
        PicBookSetDetailActivity.createJump(context, param.get("id"), param.get("title"), null).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "picture_book_album";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
