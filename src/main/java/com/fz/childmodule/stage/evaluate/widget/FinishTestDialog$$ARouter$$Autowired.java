/*
 * Fills FinishTestDialog's tracking provider. inject() looks up a SerializationService, then casts
 * the target to FinishTestDialog, so any other type throws ClassCastException. It then stores the
 * provider found at the global track path into the static mITrackProvider field.
 */
package com.fz.childmodule.stage.evaluate.widget;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;

public class FinishTestDialog$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FinishTestDialog substitute = (FinishTestDialog)target;
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
