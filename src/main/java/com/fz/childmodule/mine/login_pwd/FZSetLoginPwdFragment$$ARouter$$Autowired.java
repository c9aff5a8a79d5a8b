/*
 * Fills the fragment's @Autowired login provider field through ARouter. inject fetches a
 * SerializationService, casts the target, and assigns the service found at the login provider
 * route. The fragment's onCreate triggers this with ARouter.getInstance().inject(this), so
 * mLoginProvider is still null before that call.
 */
package com.fz.childmodule.mine.login_pwd;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetLoginPwdFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 18551, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Only an FZSetLoginPwdFragment is accepted; any other target throws ClassCastException.
        FZSetLoginPwdFragment substitute = (FZSetLoginPwdFragment) target;
        // The route string must match the name in the fragment's @Autowired annotation.
        substitute.mLoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
    }
}
