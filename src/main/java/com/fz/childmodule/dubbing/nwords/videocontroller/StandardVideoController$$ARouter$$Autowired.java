/*
 * Fills StandardVideoController's track service when ARouter injects the controller. inject first
 * looks up the serialization service for itself, then resolves the "/serviceTrack/track" route
 * through CommonHelper and stores it in the controller's mTrackService. The object passed in must
 * be a StandardVideoController, or the cast throws ClassCastException.
 */
package com.fz.childmodule.dubbing.nwords.videocontroller;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StandardVideoController$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5425, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ((StandardVideoController) obj).mTrackService = (TrackService) CommonHelper.arouterNavigate("/serviceTrack/track");
    }
}
