/*
 * Wraps a report map in a common envelope and posts it asynchronously with Retrofit through
 * XuedunReportService. doReport first builds the envelope in genReportBody, then hands it to
 * request. The envelope carries device, version and user fields in plain form, while the
 * action-specific map, with the course id added, travels as JSON encrypted by XuedunAESUtils in
 * the data field.
 */
package com.cytato.liveclass.request;

import android.os.Build;

import com.c.a.f;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.service.XuedunReportService;
import com.cytato.liveclass.utils.Json;
import com.cytato.liveclass.utils.TimeUtils;
import com.cytato.liveclass.utils.UrlConfig;
import com.cytato.liveclass.utils.XuedunAESUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ad;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.a.a.a_2;

public class XuedunReportRequest {

    public static void doReport(String cmdId, Map<String, String> params){
        HashMap<String, String> data = genReportBody(cmdId, params);
        request(data);
    }
    /**
     * Builds a new Retrofit client on each call and enqueues the post, so the caller returns
     * before the network round trip; failures reach an empty onFailure and are not retried.
     */
    static void request(HashMap<String, String> data) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl(UrlConfig.XUEDUN_REPORT)
                .a(a_2.a())
                .build();
        XuedunReportService apiService = retrofit.create(XuedunReportService.class);
        Call<ad> call = apiService.postXuedunReport(data);
        call.enqueue(new Callback<ad>() {
            @Override
            public void onResponse(Call<ad> call, Response<ad> response) {
                response.d();
            }

            @Override
            public void onFailure(Call<ad> call, Throwable t) {

            }
        });
    }

    /**
     * Needs LiveClassManager to hold class info with a user and a class, since the user id and
     * course id are read from them. It adds course_id to the caller's map, so that map must be
     * mutable; XuedunReportManager passes fresh HashMaps.
     */
    private static HashMap<String,   String> genReportBody(String cmdID, Map<String, String> bodyMap) {
        String versionRelease = Build.VERSION.RELEASE;
        String sdkVersion = LiveClassManager.getInstance().versionName();
        String userId = LiveClassManager.getInstance().getClassInfo().getUser().getUserId();
        HashMap<String, String> data = new HashMap<>();
        data.put("cmd_id", cmdID);
        data.put("os_type", "android");
        data.put("os_version", versionRelease);
        data.put("version", "");
        data.put("sdk_version",  sdkVersion);
        data.put("part_id", "106");
        data.put("uid", userId);
        data.put("ptl_version", "4");
        data.put("project_id", "60");
        String curTimeStr = TimeUtils.getCurTimeStr();
        data.put("time", curTimeStr);
        data.put("device_type", Build.MODEL);
        // Only the timestamp is logged, not the payload.
        f.a("REPORT POST DATA==>>>%s", curTimeStr);
        bodyMap.put("course_id", LiveClassManager.getInstance().getClassInfo().getClassInfo().getClassID());
        // The whole body map is serialized to JSON and encrypted, so the server sees the action,
        // stream and timing fields only inside data.
        data.put("data", XuedunAESUtils.encrypt( Json.get().toJson(bodyMap)));

        return data;
    }

}
