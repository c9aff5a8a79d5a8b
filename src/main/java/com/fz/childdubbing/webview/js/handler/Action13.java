/*
 * Gives action 13 the same close-with-RESULT_OK behavior as Action12 by overriding only the action
 * number.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 走App原生的关闭本页 setResult
 */
public class Action13 extends Action12 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Action13(Activity activity) {
        super(activity);
    }

    @Override
    public int getAction() {
        return 13;
    }
}
