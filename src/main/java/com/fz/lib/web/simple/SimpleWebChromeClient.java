/*
 * Forwards progress, title and file chooser events from the web view to an optional loading
 * listener set through setLoadingListener, and leaves icon events to the default behaviour. Each
 * override first asks PatchProxy; when it reports the call as supported, the body is skipped and
 * the patched result, if any, is returned.
 */
package com.fz.lib.web.simple;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SimpleWebChromeClient extends WebChromeClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; every forwarding method checks it before calling it.
     */
    public IWebViewLoadingListener mLoadingListener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 31652,
                new Class[]{WebView.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onProgressChanged(view, newProgress);
        if (mLoadingListener!=null){
            mLoadingListener.onProgressChanged(view,newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (PatchProxy.proxy(new Object[]{view, icon}, this, changeQuickRedirect, false, 31654,
                new Class[]{WebView.class, Bitmap.class}, void.class).isSupported) {
            return;
        }
        super.onReceivedIcon(view, icon);

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (PatchProxy.proxy(new Object[]{view, title}, this, changeQuickRedirect, false, 31653,
                new Class[]{WebView.class, String.class}, void.class).isSupported) {
            return;
        }
        super.onReceivedTitle(view, title);
        if (mLoadingListener!=null){
             mLoadingListener.onReceivedTitle( view,  title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array, while the
        // declared parameter type stays boolean.class.
        if (PatchProxy.proxy(new Object[]{view, url, new Byte(precomposed ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 31655, new Class[]{WebView.class, String.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    /**
     * Can be replaced at any time; later callbacks go to the new listener, and null stops
     * forwarding.
     */
    public void setLoadingListener(IWebViewLoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, filePathCallback, fileChooserParams}, this,
                changeQuickRedirect, false, 31656,
                new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With a listener set, its answer decides whether the chooser is handled and the default
        // is never consulted; without one, the platform default answers and declines the request.
        if (mLoadingListener!=null){
          return mLoadingListener.onShowFileChooser(webView,filePathCallback,fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
