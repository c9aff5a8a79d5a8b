/*
 * Route-injection helper that ARouter.getInstance().inject calls from
 * VipHomeFragment.onCreateView. It looks up the SerializationService, casts the target to
 * VipHomeFragment and fills its mITrackProvider from the global track-provider route, so the
 * fragment can send track events afterwards.
 */
package com.fz.childmodule.vip.ui;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipHomeFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When PatchProxy reports the call as supported, the redirected handler replaces the whole
        // injection and nothing is assigned here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 26250, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any target that is not a VipHomeFragment, so this
        // helper only serves that fragment.
        VipHomeFragment substitute = (VipHomeFragment) target;
        // The route string must match the @Autowired name on mITrackProvider, or the field keeps
        // whatever value it had before.
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
