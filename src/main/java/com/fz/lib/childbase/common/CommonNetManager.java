/*
 * Lazily created holder for the common API. On first getInstance it asks FZProviderManager's net
 * provider to create an ICommonApi, which callers then use through the api field.
 */
package com.fz.lib.childbase.common;

import com.fz.lib.childbase.widget.FZProviderManager;

public class CommonNetManager {

    public static CommonNetManager instance;

    public ICommonApi api = FZProviderManager.getInstance().mNetProvider.createApi(ICommonApi.class);

    public static CommonNetManager getInstance() {
        if (instance == null) {
            synchronized (CommonNetManager.class) {
                instance = new CommonNetManager();
            }
        }
        return instance;
    }

}
