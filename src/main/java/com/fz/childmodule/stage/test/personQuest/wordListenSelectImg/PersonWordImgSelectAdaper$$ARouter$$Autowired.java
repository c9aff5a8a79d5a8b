/*
 * Fills the adapter's ARouter-injected fields: inject looks up the SerializationService and the
 * ITrackProvider registered at "/globalprovider/itrackprovider", then stores the provider in the
 * target's mITrackProvider. The adapter constructor's ARouter inject call runs this before
 * anything else, so tracking code can use mITrackProvider.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonWordImgSelectAdaper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23521, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ((PersonWordImgSelectAdaper) target).mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();
    }
}
