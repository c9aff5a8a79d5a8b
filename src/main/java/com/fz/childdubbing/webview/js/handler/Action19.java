/*
 * On action 19, logs that joining an institution succeeded and sends the institution-join success
 * broadcast through the hosting activity, so registered receivers can react; the action's content
 * is not read.
 */
package com.fz.childdubbing.webview.js.handler;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action19 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppCompatActivity mActivity;

    public Action19(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 591, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            FZLogger.debug("Action19", "收到成功加入机构的action  == 19");
            Intent intent = new Intent(IBroadCastConstants.ACTION_INS_ADD_SUCCESS);
            // The broadcast carries no extras, only its action string, so receivers learn that a
            // join happened but not which institution; the activity given to the constructor must
            // be non-null here.
            mActivity.sendBroadcast(intent);
            return true;
        }
    }

    @Override
    public int getAction() {
        return 19;
    }

    @Override
    public void onDestory() {

    }


}
