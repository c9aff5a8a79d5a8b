/*
 * Default setup for an FZWebView: it applies a fixed set of WebSettings, then creates chrome and
 * view clients bound to a loading listener and installs them on the view. The cache mode depends
 * on connectivity at setup time, and the user agent gains the app version from FZWebSDK, so that
 * singleton's application must be set before initWebViewSettings runs.
 */
package com.fz.lib.web.simple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

import com.fz.lib.web.FZWebSDK;
import com.fz.lib.web.imp.IWebViewInitializer;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SimpleWebViewInitializer implements IWebViewInitializer<FZWebView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initWebViewSettings(Context context, FZWebView webView) {
        if (PatchProxy.proxy(new Object[]{context, webView}, this, changeQuickRedirect, false, 31663,
                new Class[]{Context.class, FZWebView.class}, void.class).isSupported) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        // When online, the normal cache rules apply; when offline, cached content is preferred and
        // the network is used only when nothing is cached. The choice is made once and is not
        // updated when connectivity changes.
        webSettings.setCacheMode(isNetWorkConnected(context) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.requestFocus();

        // Example: a base agent X with versionName 2.1 becomes X;APP-VERSION=2.1, and an unknown
        // package leaves the value after the equals sign empty.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";APP-VERSION="+ FZWebSDK.getInstance().getVersionName());
    }

    @Override
    public SimpleWebChromeClient initWebChromeClient(FZWebView webView, IWebViewLoadingListener loadingListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, loadingListener}, this, changeQuickRedirect,
                false, 31665, new Class[]{FZWebView.class, IWebViewLoadingListener.class}, SimpleWebChromeClient.class);
        if (result.isSupported) {
            return (SimpleWebChromeClient) result.result;
        }
        // The returned client is also installed on the view, so callers can keep it and swap the
        // listener later.
        SimpleWebChromeClient webChromeClient = new SimpleWebChromeClient();
        webChromeClient.setLoadingListener(loadingListener);
        webView.setWebChromeClient(webChromeClient);
        return webChromeClient;
    }

    @Override
    public SimpleWebViewClient initWebViewClient(FZWebView webView, IWebViewLoadingListener loadingListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, loadingListener}, this, changeQuickRedirect,
                false, 31664, new Class[]{FZWebView.class, IWebViewLoadingListener.class}, SimpleWebViewClient.class);
        if (result.isSupported) {
            return (SimpleWebViewClient) result.result;
        }
        // No activity or intercept list is set here; callers must add both to the returned client
        // for schemes to reach handlers.
        SimpleWebViewClient webViewClient= new SimpleWebViewClient();
        webViewClient.setLoadingListener(loadingListener);
        webView.setWebViewClient( webViewClient);
        return  webViewClient;
    } /**
     * 判断网络是否可用
     *
     * @return true 可用
     */
    public boolean isNetWorkConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31666,
                new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing service and no active connected network both count as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

}
