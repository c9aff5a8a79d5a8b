/*
 * Action 3 asks the dub provider for an album route for jsAction.albumId and performs that jump
 * from the hosting activity through OriginJump.
 */
package com.fz.childdubbing.webview.js.handler;

import android.app.Activity;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Action3 implements IJSHander {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "Action3";
    public Activity mActivity;

    public Action3(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean handlerAction(FZJsAction jsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsAction}, this, changeQuickRedirect, false, 618, new Class[]{FZJsAction.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The album id is passed on without checks, so how an empty or unknown id is treated
            // depends on the dub provider; this handler reports success either way.
            new OriginJump(mActivity, ProviderManager.getInstance().mDubProvider.openAlbum(mActivity, jsAction.albumId)).jump();
            return true;
        }

    }

    @Override
    public int getAction() {
        return 3;
    }

    @Override
    public void onDestory() {

    }


}
