/*
 * Injector that ARouter runs when inject is called on a VipHomeHeaderPrivilegeVH. It looks up the
 * track provider by route path and stores it in the holder's mITrackProvider field. The target is
 * cast to that holder type, so any other target fails with a ClassCastException.
 */
package com.fz.childmodule.vip.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipHomeHeaderPrivilegeVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  public  SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 27006, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        VipHomeHeaderPrivilegeVH substitute = (VipHomeHeaderPrivilegeVH) target;
        // This path matches the name in the field's @Autowired annotation.
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
