/*
 * Field injector that ARouter locates by its name when FZMsgManageActivity calls
 * ARouter.getInstance().inject(this). inject fills the activity's @Autowired iDubProvider from the
 * "/dub/router/dubbing" route, so it has to run before the activity reads that field.
 */
package com.fz.childmodule.mine.setting.activity;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMsgManageActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 20037, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // Looked up on every inject call and kept only in this field; nothing else here reads
            // it.
            this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
            // Passing any other object throws ClassCastException at this cast.
            FZMsgManageActivity activity = (FZMsgManageActivity) obj;
            activity.iDubProvider = (IDubProvider) CommonHelper.arouterNavigate("/dub/router/dubbing");
        }
    }
}
