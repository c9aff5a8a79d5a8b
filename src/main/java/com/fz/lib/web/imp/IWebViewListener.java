package com.fz.lib.web.imp;

import com.fz.lib.web.widget.FZWebView;

/**
 * Told by every FZWebView when it is created and when a page asks to download a file.
 */
public interface IWebViewListener {

    void onWebViewCreated(FZWebView webView);

    /**
     * url is the address of the file the page wants downloaded.
     */
    void onDownloadStart(String url);
}
