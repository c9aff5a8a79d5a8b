/*
 * Fills ForeignDialog's two provider fields when ForeignDialog calls ARouter's inject. Each
 * provider is looked up by its route path through CommonHelper.arouterNavigate, using the same
 * paths as the names in the fields' Autowired annotations.
 */
package com.fz.childmodule.mclass.widget.dialog;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ForeignDialog$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 16404, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // target must be a ForeignDialog, otherwise this cast throws ClassCastException.
        ForeignDialog substitute = (ForeignDialog) target;
        // These route paths must stay equal to the Autowired names on ForeignDialog's fields,
        // since both describe the same lookup.
        substitute.mIVipProvider = (IVipProvider) CommonHelper.arouterNavigate("/vip/router/IVipProvider");
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
