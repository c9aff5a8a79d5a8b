/*
 * Fills in the word listen-spell adapter's track provider by route path. The adapter constructor's
 * ARouter inject(this) call reaches this class through ARouter's Autowired naming.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoWordListenSpellAdaper$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When a loaded Robust patch reports the call as supported, the patch has done the work
        // and nothing is injected here.
        if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,23017,new Class[]{Object.class},Void.TYPE).isSupported){
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AutoWordListenSpellAdaper substitute = (AutoWordListenSpellAdaper)target;
        // The cast requires the target to be the adapter. The provider comes from the same route
        // path that the adapter's @Autowired annotation names.
        substitute.mITrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
