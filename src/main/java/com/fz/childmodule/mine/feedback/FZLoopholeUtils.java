package com.fz.childmodule.mine.feedback;

import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Closes known WebView loopholes before a page is loaded.
 */
public class FZLoopholeUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Removes the JavaScript interfaces the system adds on old Android versions (the search box
     * bridge and the two accessibility ones), which pages could otherwise call into.
     */
    public static void webViewRemoveAccessibilityInterface(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
}
