/*
 * Contract for configuring a web view's settings and creating its chrome and view clients, each
 * wired to the given loading listener.
 */
package com.fz.lib.web.imp;

import android.content.Context;

import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewClient;
import com.fz.lib.web.widget.FZWebView;

public interface IWebViewInitializer<T extends FZWebView> {

    void initWebViewSettings(Context context, T webView);

    SimpleWebChromeClient initWebChromeClient(T webView, IWebViewLoadingListener loadingListener);

    SimpleWebViewClient initWebViewClient(T webView, IWebViewLoadingListener loadingListener);
}
