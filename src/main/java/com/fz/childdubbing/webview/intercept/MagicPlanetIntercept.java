package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class MagicPlanetIntercept implements INativeIntercept {
    public static final String TAG = "MagicPlanetIntercept";

    public static final String TYPE_BUILDFINISHED = "buildfinished";
    public static final String TYPE_COLLECTCRYSTALS = "collectcrystals";

    /**
     * Stays null until ARouter.getInstance().inject(this) runs, which handleAction triggers lazily
     * the first time it finds the field empty.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "magicplanet";
    }

    @Override
    public boolean handleAction(Context context, String url,
                                Map<String, String> param) {
        String project = param.get("project");

        if (mILoginProvider == null) {
            // Injection fills mILoginProvider through the matching ISyringe, so later calls skip
            // this step.
            ARouter.getInstance().inject(this);
        }
        if (!mILoginProvider.isGeusterUser(context, true)) {
        }
        // Returns true whatever the guest check answers.
        return true;
    }
}
