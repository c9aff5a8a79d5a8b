package com.fz.childmodule.match.net;

import com.fz.childmodule.match.MatchProviderManager;

/**
 * Holds the module's one INetApi, made by the network provider.
 */
public class NetApiManager {

    private static volatile NetApiManager instance;

    public INetApi api;

    private NetApiManager() {
        api = MatchProviderManager.getInstance().mINetProvider.createApi(INetApi.class);
    }

    public static NetApiManager getInstance() {
        if (instance == null) {
            synchronized (NetApiManager.class) {
                if (instance == null) {
                    instance = new NetApiManager();
                }
            }
        }
        return instance;
    }
}
