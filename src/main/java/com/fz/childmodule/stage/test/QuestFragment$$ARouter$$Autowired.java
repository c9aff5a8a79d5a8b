package com.fz.childmodule.stage.test;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

/** ARouter's injector for QuestFragment's providers, as the route compiler wrote it for the other @Autowired classes. */
public class QuestFragment$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        QuestFragment substitute = (QuestFragment) target;
        substitute.mILoginProvider = (ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        substitute.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    }
}
