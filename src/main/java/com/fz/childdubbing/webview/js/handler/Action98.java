/*
 * Handles action 98 by disabling the given SwipeRefreshLayout, so pulling down no longer refreshes
 * the page. Nothing in this handler enables it again.
 */
package com.fz.childdubbing.webview.js.handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;

public class Action98 implements IJSHander {
    public SwipeRefreshLayout swipeRefreshLayout;
    public static final String TAG = "Action98";

    public Action98(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public int getAction() {
        return 98;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        swipeRefreshLayout.setEnabled(false);
        return true;
    }

    @Override
    public void onDestory() {

    }


}
