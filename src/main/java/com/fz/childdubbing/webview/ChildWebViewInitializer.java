/*
 * Web view setup that puts in a ChildWebChromeClient, so file-chooser requests from web views set
 * up here reach the callback given to the constructor.
 */
package com.fz.childdubbing.webview;

import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.simple.SimpleWebChromeClient;
import com.fz.lib.web.simple.SimpleWebViewInitializer;
import com.fz.lib.web.widget.FZWebView;

public class ChildWebViewInitializer extends SimpleWebViewInitializer {

    private ChildWebChromeClient.ChromeClientCallback mChromeClientCallback;

    public ChildWebViewInitializer(ChildWebChromeClient.ChromeClientCallback chromeClientCallback) {
        super();
        this.mChromeClientCallback = chromeClientCallback;
    }

    @Override
    public SimpleWebChromeClient initWebChromeClient(FZWebView wbvWebView, IWebViewLoadingListener webViewLoadingListener) {
        // A new client wrapping the stored callback is built on every call, and both arguments are
        // ignored.
        return new ChildWebChromeClient(mChromeClientCallback);
    }
}
