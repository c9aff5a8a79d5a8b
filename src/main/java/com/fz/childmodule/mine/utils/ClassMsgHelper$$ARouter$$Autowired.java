/*
 * Injector that ARouter runs for ClassMsgHelper. inject first asks the redirect hook and stops if
 * it reports isSupported. Otherwise it looks up the serialization service and sets the helper's
 * class service provider from its route path.
 */
package com.fz.childmodule.mine.utils;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassMsgHelper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 20438, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassMsgHelper classMsgHelper = (ClassMsgHelper) obj;
        // The cast means inject must be given a ClassMsgHelper. The helper's constructor passes
        // itself through ARouter.inject, which reaches this method.
        classMsgHelper.mClassProvider = (IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
    }
}
