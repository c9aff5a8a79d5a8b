/*
 * A lazily created singleton that hands out the MatchService. On each call it takes the service
 * from the _RouterFactory singleton instead of holding a service of its own.
 */
package com.fz.lib.childbase.router;

import com.fz.lib.childbase.router.service.MatchService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RouterFactory {
    public static RouterFactory instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RouterFactory getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27817, new Class[0], RouterFactory.class);
        if (proxy.isSupported) {
            return (RouterFactory) proxy.result;
        }
        // The first call makes the instance, and later calls return that same object.
        if (instance == null) {
            synchronized (RouterFactory.class) {
                instance = new RouterFactory();
            }
        }
        return instance;
    }

    public MatchService getMatchService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27819, new Class[0], MatchService.class);
        if (proxy.isSupported) {
            return (MatchService) proxy.result;
        }
        // Each call goes through _RouterFactory, so every caller gets the one service object that
        // factory built.
        return _RouterFactory.getInstance().matchService;
    }
}
