/*
 * Native handler for the scheme "kiddubbing" with host "cardIndex". It builds the CD-key
 * activation intent and adds the "code" value from params as an extra, then starts that intent.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.mine.cdkey.FZCdKeyActivateActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 跳转CDKEY激活
 */
public class CardIndexIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        String code = params.get("code");
        Intent intent = FZCdKeyActivateActivity.createIntent(context);
        // The extra is stored even when the link has no code, in which case its value is null.
        intent.putExtra("code",code);
        context.startActivity(intent);

        return true;
    }

    @Override
    public String getHost() {
        return "cardIndex";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
