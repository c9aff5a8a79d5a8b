/*
 * Reuses the whole action dispatch of FZJSExportObjectJS2 but registers under the JavaScript name
 * clientInterface, so pages calling that name reach the same handlers; it passes a null navigation
 * bar view, which Action39 and Action40 then receive.
 */
package com.fz.childdubbing.webview.js;

import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ClientInterfaceJS extends FZJSExportObjectJS2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClientInterfaceJS(AppCompatActivity activity, SwipeRefreshLayout swipe, FZWebView webView, View mWillSetTitleView) {
        super(activity, swipe, webView, mWillSetTitleView, null);
    }

    @Override
    public String getJsName() {

        return "clientInterface";
    }
}
