/*
 * Fills the @Autowired fields of FZPersonHomePresenter when ARouter.getInstance().inject is called
 * on it. It first fetches ARouter's SerializationService, then resolves mLoginProvider by its
 * route path.
 */
package com.fz.childmodule.mine.personhome.person_home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonHomePresenter$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object object) {
        // Robust guard: if changeQuickRedirect handles this call, the method returns at once and
        // no field is injected.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 19454, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPersonHomePresenter substitute = (FZPersonHomePresenter) object;
        // Whatever object is registered at this route is cast to ILoginProvider and written
        // straight into the presenter's public field.
        substitute.mLoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    }
}
