package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.dubbing.album.NatureAlbumActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class NatureAlbumIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // A missing natureId is passed as null.
        Intent intent = NatureAlbumActivity.albumIntent(context, param.get("natureId"), "", "");
        context.startActivity(intent);
        return true;
    }

    @Override
    public String getHost() {
        return "nature_album_list";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
