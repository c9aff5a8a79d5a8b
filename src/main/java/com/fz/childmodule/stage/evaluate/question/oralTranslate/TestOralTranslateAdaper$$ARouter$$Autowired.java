/*
 * Fills the adapter's two service fields for ARouter. The adapter's constructor calls ARouter's
 * inject, which passes the adapter to inject here as target. Each provider is then looked up by
 * its route path and cast to its interface.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestOralTranslateAdaper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the Robust patch proxy reports the call as handled, the patched code has done the
        // work and this body is skipped. Every method in these files opens with the same check.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 22277, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // target must be the adapter; any other object fails this cast with a ClassCastException.
        TestOralTranslateAdaper adaper = (TestOralTranslateAdaper) target;
        adaper.mILoginProvider = (com.fz.childmodule.login.service.ILoginProvider)CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        adaper.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
