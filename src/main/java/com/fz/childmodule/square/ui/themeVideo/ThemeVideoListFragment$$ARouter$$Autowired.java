/*
 * Implements ARouter's ISyringe for ThemeVideoListFragment. When the fragment calls
 * ARouter.getInstance().inject(this), inject fetches the SerializationService and fills the
 * fragment's two @Autowired provider fields, looking each up by its route path through
 * CommonHelper.arouterNavigate.
 */
package com.fz.childmodule.square.ui.themeVideo;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThemeVideoListFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The PatchProxy check runs first, and if a redirect supports this call nothing is
        // injected here. The cast assumes target is a ThemeVideoListFragment, which holds because
        // the fragment passes itself to inject in onCreate.
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21897, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
            ThemeVideoListFragment substitute = (ThemeVideoListFragment) target;
            substitute.mIDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
            substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        }
    }
}
