/*
 * Fills the dependencies of a ClassNetManager when ARouter.getInstance().inject is called on it.
 * inject casts the target and sets its network provider field from the provider registered under
 * the same route path that the field's @Autowired annotation names.
 */
package com.fz.childmodule.mclass.net;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassNetManager$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a hot patch is installed for this method, PatchProxy runs it instead and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9718, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassNetManager substitute = (ClassNetManager) target;
        // The cast assumes the target is a ClassNetManager, which holds because only that class's
        // constructor triggers this injection.
        substitute.mINetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
    }
}
