/*
 * A lazily created singleton that builds the default service objects once, in its constructor. It
 * keeps the DefaultMatchService that RouterFactory returns to callers.
 */
package com.fz.lib.childbase.router;

import com.fz.lib.childbase.router.serdefault.DefaultMatchService;
import com.fz.lib.childbase.router.serdefault.DefaultTestService;
import com.fz.lib.childbase.router.service.MatchService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class _RouterFactory {
    public static _RouterFactory instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, and no code here replaces it.
     */
    public MatchService matchService;

    public _RouterFactory() {
        // The default test service is created but not kept.
        new DefaultTestService();
        this.matchService = new DefaultMatchService();
    }

    public static _RouterFactory getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27821, new Class[0], _RouterFactory.class);
        if (proxy.isSupported) {
            return (_RouterFactory) proxy.result;
        }
        // The first call builds the instance, and with it the services; later calls reuse it.
        if (instance == null) {
            synchronized (_RouterFactory.class) {
                instance = new _RouterFactory();
            }
        }
        return instance;
    }
}
