/*
 * Fills the fragment's @Autowired fields through ARouter. When onCreate calls ARouter.inject,
 * inject gets the serialization service and looks up the track provider by its route path, storing
 * it in mTrackProvider before onCreateView's tracking reads it.
 */
package com.fz.childmodule.dubbing.album;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JKAlbumWrapperFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1934, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JKAlbumWrapperFragment substitute = (JKAlbumWrapperFragment)target;
        // The cast assumes target is a JKAlbumWrapperFragment. Every tracking site in the fragment
        // and its listeners checks mTrackProvider for null before use.
        substitute.mTrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
