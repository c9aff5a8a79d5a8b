/*
 * Contract for page-action handlers: getAction gives the served number, and handle returns true to
 * stop dispatch.
 */
package com.fz.childmodule.dubbing.webView;

public interface IJSHander {

    int getAction();

    boolean handle(FZJsActionModule action);
}
