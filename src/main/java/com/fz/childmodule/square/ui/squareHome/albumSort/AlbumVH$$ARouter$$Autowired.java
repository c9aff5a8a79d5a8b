/*
 * Fills the router-supplied dependency of an AlbumVH. inject resolves the serialization service,
 * looks up the provider registered at the dubbing route, and stores it in the holder's
 * mIDubProvider field. AlbumVH's constructor triggers this through ARouter's inject.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumVH$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When an installed patch handles this call, the patched code runs instead and the
        // injection below is skipped.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21728, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AlbumVH substitute = (AlbumVH)target;
        substitute.mIDubProvider = (IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing");

    }
}
