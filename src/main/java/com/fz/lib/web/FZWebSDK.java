/*
 * Holds one shared instance that carries the application, a web view listener and a degrade
 * service, all public fields that callers assign before use. Other classes reach it through
 * getInstance, for example to report scheme failures or to build the user agent's version suffix
 * from getVersionName.
 */
package com.fz.lib.web;

import android.app.Application;
import android.content.pm.PackageManager;

import com.fz.lib.web.imp.IDegradeService;
import com.fz.lib.web.imp.IWebViewListener;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZWebSDK {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static FZWebSDK instance;
    public IWebViewListener webViewListener;
    public IDegradeService degradeService;
    /**
     * Must be set before getVersionName runs, because that method dereferences it without a null
     * check.
     */
    public Application application;

    public static FZWebSDK getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31649, new Class[0],
                FZWebSDK.class);
        if (result.isSupported) {
            return (FZWebSDK) result.result;
        }
        // Created on the first call that sees null; later calls return the same object.
        if (instance == null) {
            synchronized (FZWebView.class) {
                instance = new FZWebSDK();
            }
        }
        return instance;
    }

    public String getVersionName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31650, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays empty when the package is not found.
        String versionStr = "";
        try {
            versionStr = application.getApplicationContext().getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionStr;
    }
}
