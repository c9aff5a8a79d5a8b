/*
 * Fills an album wrapper holder's tracking provider through ARouter; the holder's constructor
 * calls ARouter's inject, which reaches this inject with the holder as puppet.
 */
package com.fz.childmodule.dubbing.album.view;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JKAlbumWrapperItemVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object puppet) {
        if (PatchProxy.proxy(new Object[]{puppet}, this, changeQuickRedirect, false, 2062, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        JKAlbumWrapperItemVH target = (JKAlbumWrapperItemVH) puppet;
        // Uses the same route as the holder's Autowired annotation; whatever the lookup returns is
        // stored as is, and the holder checks for null before each track call.
        target.trackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
