/*
 * Fills a VipNetApi's network provider through ARouter: inject looks the provider up by route and
 * writes it straight into the target's public mNetProvider field.
 */
package com.fz.childmodule.vip.net;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipNetApi$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a Robust patch is installed and reports that it handled this call, the patched code
        // runs instead and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 26115, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetched for the injector's own field and not passed on to the target.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not a VipNetApi.
        VipNetApi substitute = (VipNetApi) target;
        substitute.mNetProvider = (INetProvider) CommonHelper.arouterNavigate("/globalprovider/inetprovider");
    }
}
