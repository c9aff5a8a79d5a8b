/*
 * Sends a one-item report of a course event to a remote API on a new background thread.
 * getInstance lazily creates one shared manager, and the first constructor call creates the static
 * DubApiRequest from the network provider. addLoveReport builds a LoveReport from the event type,
 * the course id and an optional DaGuanExtra. It serializes the report inside a list with Gson,
 * adds fixed and device parameters, and subscribes to guessLove. Results are only logged.
 */
package com.fz.childmodule.dubbing.daguan;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.net.DubApiRequest;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoveReportManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so it is shared by every instance: the first constructor call sets it and later
     * calls reuse it.
     */
    public static DubApiRequest apiRequest;

    public static LoveReportManager instance;

    public LoveReportManager() {
        if (null == apiRequest) {
            // Created once through DubProviderManager's network provider, so that provider must be
            // ready before the first manager is made.
            apiRequest = DubProviderManager.getInstance().getINetProvider().createApi(DubApiRequest.class, "http://sdapi.example/");
        }
    }

    public static LoveReportManager getInstance() {
        // A static method, so it passes null as the target object to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2601, new Class[0], LoveReportManager.class);
        if (result.isSupported) {
            return (LoveReportManager) result.result;
        }
        if (instance == null) {
            instance = new LoveReportManager();
        }
        return instance;
    }

    public void addLoveReport(final String eventType, final DaGuanExtra extra, final String courseId) {
        if (PatchProxy.proxy(new Object[]{eventType, extra, courseId}, this, changeQuickRedirect, false, 2602, new Class[]{String.class, DaGuanExtra.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call starts its own thread, so the caller never waits for JSON building or the
        // request setup.
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2603, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    LoveReport loveReport;
                    // Without an extra, data_from falls back to 0 and the request id and scene
                    // type to empty strings.
                    if (extra == null) {
                        loveReport = new LoveReport(courseId, 0, eventType, "", "");
                    } else {
                        loveReport = new LoveReport(courseId, extra.data_from, eventType, extra.request_id, extra.scene_type);
                    }

                    // The report goes into a list, so data holds a JSON array, e.g.
                    // [{"course_id":"12","rec_type":"course","request_id":"","type":"click","data_from":0,"scene_type":""}];
                    // static fields are not written.
                    List<LoveReport> loveReportList = new ArrayList<>();
                    loveReportList.add(loveReport);
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    String json = gson.toJson(loveReportList);
                    FZLogger.debug(LoveReportManager.class.getSimpleName(), "report: " + json);
                    Map<String, String> params = new HashMap<>();
                    params.put("data", json);
                    // from_app is always the string "2", and idfa carries the device id that
                    // Utils.getUuid derives from the application context.
                    params.put("from_app", "2");
                    params.put("idfa", Utils.getUuid(DubApplication.getInstance().context));
                    FZLogger.info("report", params.toString());
                    // The response only reaches the log; a failure is neither retried nor passed
                    // back to the caller.
                    FZNetBaseSubscription.subscribe(apiRequest.guessLove(params), new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(FZResponse result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2604, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.debug(result.msg + "");
                        }

                        @Override
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2605, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            } else {
                                FZLogger.debug(msg);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception while the request is built is logged through CommonHelper and
                    // dropped, so the thread ends without rethrowing.
                    CommonHelper.logException(e, CommonHelper.newBuilderOf("addLoveReport-error: "), LoveReportManager.class.getSimpleName());
                }
            }
        }.start();
    }
}
