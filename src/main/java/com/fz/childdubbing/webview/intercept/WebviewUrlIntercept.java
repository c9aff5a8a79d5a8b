package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.lib.childbase.data.javabean.ShareInfo;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class WebviewUrlIntercept implements INativeIntercept {

    @Override
    public String getHost() {
        return "webview_url";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean handleAction(Context context, String actionData, Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionData, params}, this, changeQuickRedirect, false, 524, new Class[]{Context.class, String.class, Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The same url is used both as the page to load and as shareUrl.
            String shareUrl = params.get("url");
            String shareTitle = params.get("title");
            String shareContent = params.get("content");
            String sharePic = params.get("share_pic");
            // is_share must be present and numeric; null or text such as "yes" makes parseInt
            // throw NumberFormatException before any page opens.
            int is_share = Integer.parseInt(params.get("is_share"));
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.shareUrl = shareUrl;
            shareInfo.shareDesc = shareContent;
            shareInfo.shareImage = sharePic;
            shareInfo.is_share = is_share;
            FZWebViewActivity.createJump(context, shareUrl, shareTitle, shareInfo).jump();
            return true;
        }
    }
}
