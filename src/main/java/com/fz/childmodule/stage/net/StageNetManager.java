/*
 * Holds one lazily built instance that owns the stage API client: the constructor has the router
 * inject the network provider, then asks that provider to create the StageApi proxy.
 */
package com.fz.childmodule.stage.net;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;

public class StageNetManager {

    public static StageNetManager instance;

    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;
    public StageApi stageApi;

    public StageNetManager() {
        ARouter.getInstance().inject(this);
        // Injection must run first, since mINetProvider stays null until the router fills it and
        // this call would then fail.
        stageApi = mINetProvider.createApi(StageApi.class);
    }

    public static StageNetManager getInstance() {
        if (instance == null) {
            synchronized (StageNetManager.class) {
                if (instance == null) {
                    instance = new StageNetManager();
                }
            }
        }

        return instance;
    }
}
