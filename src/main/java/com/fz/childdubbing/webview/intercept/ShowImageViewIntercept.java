/*
 * Shows an image in FZPictureViewActivity for the kiddubbing showimageview link, using the url
 * value from data. Values starting with http go to createJump; anything else goes to
 * createSingleJump with false. Returns true after the jump.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.childbase.FZPictureViewActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class ShowImageViewIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 493,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String src = data.get("url");

        if (src.startsWith("http")) {
            FZPictureViewActivity.createJump(context, src, "").jump();
        } else {
            FZPictureViewActivity.createSingleJump(context, src, false).jump();
        }
        return true;
    }

    @Override
    public String getHost() {
        return "showimageview";
    }
}
