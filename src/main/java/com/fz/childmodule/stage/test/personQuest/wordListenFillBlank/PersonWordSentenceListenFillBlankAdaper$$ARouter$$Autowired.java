/*
 * Fills the adapter's track provider when ARouter's inject is called on the adapter, which its
 * constructor does first. The provider is found by navigating the "/globalprovider/itrackprovider"
 * path, the same path named in the field's Autowired annotation, and every tracking call made by
 * the click listeners goes through it.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonWordSentenceListenFillBlankAdaper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 23493, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonWordSentenceListenFillBlankAdaper substitute = (PersonWordSentenceListenFillBlankAdaper) target;
        // The cast requires the target to be the adapter; any other object throws
        // ClassCastException here.
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
