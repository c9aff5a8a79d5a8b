/*
 * Fills the three provider fields of a ThemeCourseVH (square service, dubbing and tracking) by
 * resolving their route paths through CommonHelper.arouterNavigate. It also fetches ARouter's
 * SerializationService, which nothing here uses. ThemeCourseVH triggers this work from its
 * constructor with ARouter.inject.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;

public class ThemeCourseVH$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // A target of any other type throws ClassCastException at this cast.
        ThemeCourseVH substitute = (ThemeCourseVH)target;
        // The square service is injected too, although nothing in ThemeCourseVH reads it.
        substitute.mISquareServiceProvider = (ISquareServiceProvider) CommonHelper.arouterNavigate("/square/router/ISquareServiceProvider");
        substitute.mIDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
