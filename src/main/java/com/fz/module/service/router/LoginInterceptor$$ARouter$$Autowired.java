/*
 * Fills the autowired fields of a LoginInterceptor. inject fetches the serialization service
 * through ARouter, then casts the target and sets its user service from the "/serviceUser/user"
 * route.
 */
package com.fz.module.service.router;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginInterceptor$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If the patch proxy reports the call as handled, the redirect has run and the generated
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 34445, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a LoginInterceptor, or the cast throws ClassCastException.
        LoginInterceptor substitute = (LoginInterceptor)target;
        substitute.mUserService = (UserService)CommonHelper.arouterNavigate("/serviceUser/user");
    }
}
