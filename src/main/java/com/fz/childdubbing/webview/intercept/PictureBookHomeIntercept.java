/*
 * Answers links with scheme "kiddubbing" and host "picture_book_home" by opening
 * PicBookDetailActivity for the "id" parameter, with a VIP flag taken from "is_vip_book".
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.picbook.ui.PicBookDetailActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 绘本详情页
 */
public class PictureBookHomeIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "picture_book_home";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // The flag is true only when "is_vip_book" is present and parses to 1; "0", "2" or an
        // absent key all give false.
        boolean isVip = params.containsKey("is_vip_book") ? Integer.parseInt(params.get("is_vip_book")) == 1 : false;
        PicBookDetailActivity.buildJump(context, params.get("id"), isVip).start();
        return true;
    }
}
