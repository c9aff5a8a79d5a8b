/*
 * Holds one lazily created ClassNetManager whose api field is the ClassApi built by an injected
 * network provider. getInstance creates the object on its first call, under a class lock. The
 * constructor first lets ARouter fill mINetProvider through the generated Autowired class, then
 * asks that provider for the API.
 */
package com.fz.childmodule.mclass.net;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClassNetManager {
    public static ClassNetManager instance;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;
    public ClassApi api;

    public ClassNetManager() {
        ARouter.getInstance().inject(this);
        // This must follow inject, because until then mINetProvider is still null and createApi
        // would throw a NullPointerException.
        api = mINetProvider.createApi(ClassApi.class);
    }

    public static ClassNetManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9717, new Class[0], ClassNetManager.class);
        if (result.isSupported) {
            return (ClassNetManager) result.result;
        }
        // The check is repeated inside the lock so that two threads racing past the first check
        // build only one instance.
        if (instance == null) {
            synchronized (ClassNetManager.class) {
                if (instance == null) {
                    instance = new ClassNetManager();
                }
            }
        }
        return instance;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
