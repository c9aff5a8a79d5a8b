package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 专辑
 */
@Deprecated
public class GotoAlbumIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "GOTO_ALBUM";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        String albumId = parameters.get("albumId");
        // albumId is passed on unchanged, null when the link lacks it.
        final Intent albumIntent = ProviderManager.getInstance().mDubProvider.openAlbum(mActivity, albumId);
        mActivity.startActivity(albumIntent);
        return true;
    }
}
