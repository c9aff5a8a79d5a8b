package com.fz.module.main.net;

import com.fz.module.main.ProviderManager;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.Observable;

import java.util.List;

/**
 * Holds the HomeRequestApi shared by all instances.
 */
public class SensitiveModel {
    public static HomeRequestApi homeApi;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SensitiveModel() {
        // The API is created only on the first construction and reused afterwards.
        if (homeApi == null) {
            homeApi = ProviderManager.getInstance().mINetProvider.createApi(HomeRequestApi.class, "https://api.example/");
        }
    }

    /**
     * Sends the text to the server's censor check; the answer lists the sensitive words it holds.
     */
    public Observable<FZResponse<List<String>>> getSensitiveWordList(String text) {
        return homeApi.censorText(text);
    }
}
