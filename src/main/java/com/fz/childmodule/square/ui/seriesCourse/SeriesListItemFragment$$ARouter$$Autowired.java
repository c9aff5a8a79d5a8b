/*
 * Supplies the fields that ARouter's inject call sets on a SeriesListItemFragment: it casts the
 * target to that fragment and fills mIDubProvider with the provider found at the dubbing route.
 */
package com.fz.childmodule.square.ui.seriesCourse;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;

public class SeriesListItemFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SeriesListItemFragment substitute = (SeriesListItemFragment)target;
        // This route string must match the @Autowired name on the fragment's field.
        substitute.mIDubProvider = ((IDubProvider)CommonHelper.arouterNavigate("/dub/router/dubbing"));
    }
}
