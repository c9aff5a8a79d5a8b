/*
 * Receives page lifecycle callbacks forwarded by the simple chrome and view clients: start,
 * progress, title, errors, finish and file chooser requests.
 */
package com.fz.lib.web.imp;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IWebViewLoadingListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    /**
     * hasError stays true after any error or SSL error until the view client's reload clears it;
     * the last flag tells whether the last intercepted URL was neither http nor ftp.
     */
    void onPageFinished(WebView view, String url, boolean hasError,
                        boolean mIsSchameIntent);

    void onFirstTimeLoad();

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
