/*
 * Wraps the ARouter singleton in a lazily created Router singleton. inject forwards a target to
 * ARouter so that its @Autowired fields get filled.
 */
package com.fz.module.service.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Router {
    public static Router instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ARouter arouter;

    public Router() {
        arouter = ARouter.getInstance();
    }

    public static Router getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34447, new Class[0],
                Router.class);
        if (result.isSupported) {
            return (Router) result.result;
        }
        // The instance is built on the first call and reused afterwards, unless a patch redirect
        // returns its own result.
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    public void inject(Object thiz) {
        if (PatchProxy.proxy(new Object[]{thiz}, this, changeQuickRedirect, false, 34451, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // ARouter finds the target's generated Autowired class, for example
        // LoginInterceptor$$ARouter$$Autowired, and runs its inject.
        arouter.inject(thiz);
    }

}
