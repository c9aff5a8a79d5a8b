/*
 * Lets the hosting screen handle file-chooser requests from web pages: onShowFileChooser is
 * forwarded to the callback given at construction, and falls back to the superclass when no
 * callback was given.
 */
package com.fz.childdubbing.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fz.lib.web.simple.SimpleWebChromeClient;

public class ChildWebChromeClient extends SimpleWebChromeClient {

    private ChromeClientCallback mClientCallback;

    public ChildWebChromeClient(ChromeClientCallback clientCallback) {
        super();
        this.mClientCallback = clientCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A null callback is allowed here; the request then goes to the SimpleWebChromeClient
        // implementation instead.
        if (mClientCallback != null) {
            return mClientCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * The boolean an implementation returns becomes the result of onShowFileChooser itself.
     */
    public interface ChromeClientCallback {
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
