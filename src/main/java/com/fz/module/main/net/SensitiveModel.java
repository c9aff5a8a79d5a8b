package com.fz.module.main.net;

import com.fz.module.main.ProviderManager;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the HomeRequestApi shared by all instances.
 */
public class SensitiveModel {
    public static HomeRequestApi homeApi;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SensitiveModel() {
        // The API is created only on the first construction and reused afterwards.
        if (homeApi == null) {
            homeApi = ProviderManager.getInstance().mINetProvider.createApi(HomeRequestApi.class, "http://api.example/");
        }
    }
}
