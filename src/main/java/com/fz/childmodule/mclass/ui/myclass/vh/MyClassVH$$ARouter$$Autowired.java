/*
 * Fills MyClassVH's @Autowired tracker field. When MyClassVH's constructor calls
 * ARouter.getInstance().inject(this), ARouter uses this class: inject casts the target to
 * MyClassVH and sets mITrackProvider to whatever ARouter returns for the
 * /globalprovider/itrackprovider path. It also looks up a SerializationService and keeps it in its
 * own field.
 */
package com.fz.childmodule.mclass.ui.myclass.vh;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyClassVH$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11627, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a MyClassVH; any other object makes this cast throw
        // ClassCastException.
        MyClassVH substitute = (MyClassVH)target;
        substitute.mITrackProvider = (ITrackProvider) ARouter.getInstance().build("/globalprovider/itrackprovider").navigation();

    }
}
