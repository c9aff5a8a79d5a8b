/*
 * Answers links with scheme "kiddubbing" and host "play_album_detail" by building an album Intent
 * from mDubProvider and starting it on the given context, picking the landscape variant on pads.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class PlayAlbumDetailIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "play_album_detail";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        String albumId = params.get("albumId");
        // FZLandUtils.getIsPad decides the screen: openLandAlbum when it is true, openAlbum
        // otherwise, both fed the same "albumId" value, which may be null.
        if(FZLandUtils.getIsPad(context)) {
            context.startActivity(ProviderManager.getInstance().mDubProvider.openLandAlbum(context, albumId));
        } else {
            context.startActivity(ProviderManager.getInstance().mDubProvider.openAlbum(context, albumId));
        }
        return true;
    }
}
