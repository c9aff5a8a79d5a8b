/*
 * Closes the hosting activity when the page sends action 6. A null activity is skipped, and the
 * action is still reported as handled.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;

public class Action6 implements IJSHander {
    public Activity mActivity;
    public static final String TAG = "Action6";

    public Action6(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getAction() {
        return 6;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        if (mActivity != null) {
            mActivity.finish();
        }
        return true;
    }

    @Override
    public void onDestory() {
        //针对某个任务，是否要取消操作，在这里写
    }
}
