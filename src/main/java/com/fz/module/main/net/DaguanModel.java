package com.fz.module.main.net;

import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.LoveReport;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /**
     * Reports to the recommendation service that the user doesn't like a course: the reports go
     * as a JSON array under "data", with the device id under "idfa".
     */
    public Observable<FZResponse> reportDislike(String courseId, String idfa, List<LoveReport> loveReports) {
        Map<String, String> params = new HashMap<>();
        params.put("data", new GsonBuilder().disableHtmlEscaping().create().toJson(loveReports));
        params.put("from_app", "2");
        params.put("idfa", idfa);
        return daguanRequestApi.submitGuessLove(params);
    }
}
