/*
 * Handles action 99 by posting a new FZEventRefreshModuleMain on the default EventBus, which
 * reaches every subscriber registered for that type. It holds no state.
 */
package com.fz.childdubbing.webview.js.handler;

import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshModuleMain;

import org.greenrobot.eventbus.EventBus;

public class Action99 implements IJSHander{

    public static final String TAG = "Action99";
    public Action99() {

    }

    @Override
    public int getAction() {
        return 99;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        EventBus.getDefault().post(new FZEventRefreshModuleMain());
        return true;
    }

    @Override
    public void onDestory() {

    }

}
