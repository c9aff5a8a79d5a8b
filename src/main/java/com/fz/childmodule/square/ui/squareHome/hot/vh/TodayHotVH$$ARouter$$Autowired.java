/*
 * Fills the square service and tracking provider fields of a TodayHotVH by resolving their route
 * paths through CommonHelper.arouterNavigate. It also fetches ARouter's SerializationService,
 * which nothing here reads. TodayHotVH calls this from its constructor through ARouter.inject,
 * after it has stored its activity.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;

public class TodayHotVH$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // If the target is not a TodayHotVH, this cast throws ClassCastException.
        TodayHotVH substitute = (TodayHotVH)target;
        substitute.mISquareServiceProvider = (ISquareServiceProvider) CommonHelper.arouterNavigate("/square/router/ISquareServiceProvider");
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
