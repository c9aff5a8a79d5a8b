/*
 * Native handler for the scheme "kiddubbing" with host "album_list". It reads "cateId" and "type"
 * from params and opens the album detail screen only for the album type. It returns true either
 * way.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.dubbing.album.AlbumDetailActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class AlbumListIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        String cateId = params.get("cateId");
        String type = params.get("type");
        // The constant is on the left, so a missing type (null) is simply no match. For example,
        // type=album and cateId=12 opens detail "12", while type=course opens nothing.
        if ("album".equals(type)) {
            context.startActivity(AlbumDetailActivity.createIntent(context, cateId));
        }
        return true;
    }

    @Override
    public String getHost() {
        return "album_list";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
