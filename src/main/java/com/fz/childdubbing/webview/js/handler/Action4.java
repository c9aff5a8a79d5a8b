/*
 * Opens the show page for a dubbing when JS action 4 arrives. The dub provider builds the
 * destination from the activity and the action's dubbingId, and OriginJump launches it.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.common.OriginJump;

/**
 * 打开看视频页
 *
 */
public class Action4 implements IJSHander {

    public static final String TAG = "Action4";

    public Activity mActivity;

    public Action4(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(final FZJsAction jsAction) {

        // The dubbingId is passed on as received, with no check here.
        new OriginJump(mActivity, ProviderManager.getInstance().mDubProvider.openShow(mActivity, jsAction.dubbingId)).jump();
        return true;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public int getAction() {
        return 4;
    }
}
