/*
 * Answers links with scheme "kiddubbing" and host "play_dubbing" by building an Intent from
 * mDubProvider for the "dubbingId" parameter and starting it, choosing the landscape form on pads.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class PlayDubbingIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "play_dubbing";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        String dubbingId = params.get("dubbingId");
        // On a pad openLandShow is used with a false third argument; otherwise openShow takes just
        // the context and id, which is null if the key is absent.
        if(FZLandUtils.getIsPad(context)) {
            context.startActivity(ProviderManager.getInstance().mDubProvider.openLandShow(context, dubbingId, false));
        } else {
            context.startActivity(ProviderManager.getInstance().mDubProvider.openShow(context, dubbingId));
        }
        return true;
    }
}
