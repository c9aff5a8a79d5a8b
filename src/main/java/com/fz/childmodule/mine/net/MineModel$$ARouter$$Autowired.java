/*
 * Performs ARouter's field injection for MineModel. When ARouter.getInstance().inject is given a
 * MineModel, inject looks up the SerializationService into this object. It then sets the target's
 * netProvider from the route "/globalprovider/inetprovider", the same path MineModel's @Autowired
 * field names.
 */
package com.fz.childmodule.mine.net;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MineModel$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 19112, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The target must be a MineModel, or the cast on the next step throws ClassCastException.
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        ((MineModel) target).netProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
    }
}
