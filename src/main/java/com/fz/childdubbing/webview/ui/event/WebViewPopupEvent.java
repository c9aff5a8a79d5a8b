package com.fz.childdubbing.webview.ui.event;

/**
 * The outcome of a recording popup opened from a web page (the magic spell screen), posted on the
 * EventBus for the web page that opened it: type 1 passed, with the score; type 2 closed or
 * failed.
 */
public class WebViewPopupEvent {
    public int type;
    public int score;
}
