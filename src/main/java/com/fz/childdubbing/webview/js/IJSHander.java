/*
 * Contract that a native handler meets so that it can be found and run by its action number.
 */
package com.fz.childdubbing.webview.js;

import com.fz.childdubbing.webview.bean.FZJsAction;

public interface IJSHander {
    boolean handlerAction(FZJsAction jsAction);

    int getAction();

    void onDestory();
}
