/*
 * Handles action 7 by getting a login intent from the login provider and launching it from the
 * current activity through OriginJump. It keeps no state and always returns true.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.common.OriginJump;

public class Action7 implements IJSHander {
    public Activity mActivity;
    public static final String TAG = "Action7";

    public Action7(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getAction() {
        return 7;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        // mLoginProvider is read from the singleton without a check, so it must be set before a
        // page can send this action.
        Intent intent = ProviderManager.getInstance().mLoginProvider.startLoginWithCode(mActivity, true);
        OriginJump originJump = new OriginJump(mActivity, intent);
        originJump.jump();
        return true;
    }

    @Override
    public void onDestory() {

    }

}
