/*
 * Holds one shared DubApplication that carries a Context and the current SaveDubInfo. getInstance
 * creates the instance on the first call and returns the stored instance on later calls, and
 * clearSaveDubInfo drops the saved info by setting it to null. Both methods defer to PatchProxy
 * first.
 */
package com.fz.childmodule.dubbing;

import android.content.Context;

import com.fz.childmodule.dubbing.dub.model.SaveDubInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DubApplication {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static DubApplication instance;
    public Context context;

    public SaveDubInfo saveDubInfo;

    public static DubApplication getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1646, new Class[0], DubApplication.class);
        if(proxyResult.isSupported) {
            return (DubApplication) proxyResult.result;
        }
        if (instance == null) {
            synchronized (DubApplication.class) {
                instance = new DubApplication();
            }
            return instance;
        } else {
            return instance;
        }
    }

    public void clearSaveDubInfo() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Anyone reading saveDubInfo after this sees null until it is assigned again.
        saveDubInfo = null;
    }
}
