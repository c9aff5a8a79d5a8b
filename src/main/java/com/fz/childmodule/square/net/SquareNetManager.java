/*
 * Holds one SquareApi built through a network provider that ARouter injects by route path;
 * getInstance creates the holder lazily on first call.
 */
package com.fz.childmodule.square.net;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;

public class SquareNetManager {

    public static SquareNetManager instance;

    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mINetProvider;
    public SquareApi api;

    public SquareNetManager() {
        // Injection must run first: mINetProvider stays null until inject fills it, and createApi
        // is called on it next.
        ARouter.getInstance().inject(this);
        api = mINetProvider.createApi(SquareApi.class);
    }
    public static SquareNetManager getInstance() {
        if (null == instance) {
            synchronized (SquareNetManager.class) {
                instance = new SquareNetManager();
            }
        }
        return instance;
    }
}
