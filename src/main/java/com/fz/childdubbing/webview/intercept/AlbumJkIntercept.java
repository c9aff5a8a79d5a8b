/*
 * Native handler for the scheme "kiddubbing" with host "album_jk". It opens the
 * JKAlbumWrapperActivity jump with the fixed argument "VIP+", ignores params and returns true.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.dubbing.album.JKAlbumWrapperActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 锦囊妙计专辑
 */
public class AlbumJkIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        JKAlbumWrapperActivity.createJump(context,"VIP+")
                .start();
        return true;
    }

    @Override
    public String getHost() {
        return "album_jk";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
