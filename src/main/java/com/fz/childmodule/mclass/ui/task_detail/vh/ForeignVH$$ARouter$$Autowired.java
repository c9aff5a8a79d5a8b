/*
 * ARouter field injector for ForeignVH, run when the holder's constructor calls ARouter.inject.
 * inject resolves the login provider by its route path and writes it into the holder's
 * mILoginProvider. It also stores the serialization service in its own field and resolves a track
 * provider into a local variable.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ForeignVH$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 12924, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The argument must be a ForeignVH, since any other type fails this cast.
        ForeignVH foreignVH = (ForeignVH) o;
        foreignVH.mILoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
        ITrackProvider iTrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    }
}
