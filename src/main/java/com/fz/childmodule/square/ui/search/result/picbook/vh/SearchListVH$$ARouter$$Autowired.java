/*
 * Fills SearchListVH's two provider fields by resolving each one through
 * CommonHelper.arouterNavigate, using the path from its @Autowired annotation, and also looks up
 * the router's SerializationService. SearchListVH.findView triggers this through
 * ARouter.getInstance().inject(this), so the providers exist only after findView has run.
 */
package com.fz.childmodule.square.ui.search.result.picbook.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchListVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the patch proxy reports isSupported, the patch has handled the call and nothing
        // below runs.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21369, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchListVH substitute = (SearchListVH)target;
        substitute.mPicBookProvider = (IPicBookProvider) CommonHelper.arouterNavigate("/picbook/router/IPicBookProvider");
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
