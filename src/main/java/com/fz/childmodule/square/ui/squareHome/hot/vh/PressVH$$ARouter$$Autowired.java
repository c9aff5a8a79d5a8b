/*
 * Fills a PressVH's study-park and track provider fields by looking each one up through
 * CommonHelper.arouterNavigate with the route path named in that field's @Autowired annotation.
 * PressVH's constructor reaches this inject method through ARouter.getInstance().inject(this), so
 * both fields are assigned before any listener can use them.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PressVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // If an installed Robust patch supports this method, the patch runs in its place and
        // neither field is assigned here.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21827, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PressVH; any other object fails this cast with a
        // ClassCastException.
        PressVH substitute = (PressVH) target;
        //IStudyParkProvider
        substitute.mIStudyParkProvider = (IStudyParkProvider) CommonHelper.arouterNavigate("/park/router/IStudyParkProvider");
        //ITrackProvider
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
