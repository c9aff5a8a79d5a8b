package com.fz.module.main.net;

import com.fz.module.main.ProviderManager;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Builds a HomeRequestApi on a separate base URL, held in a static field shared by all instances.
 */
public class DaguanModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static HomeRequestApi daguanRequestApi;

    public DaguanModel() {
        // Created only by the first constructor call; later instances reuse it.
        if (daguanRequestApi == null) {
            daguanRequestApi = ProviderManager.getInstance().mINetProvider.createApi(HomeRequestApi.class, "http://sdapi.example/");
        }
    }
}
