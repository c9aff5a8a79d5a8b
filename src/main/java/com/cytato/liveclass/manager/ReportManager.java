/*
 * Builds analytics reports for a live class and sends each one as a GET request to a `.gif`
 * endpoint under `UrlConfig.REPORT_URL`. Every report method fills a fresh map. It first calls
 * `insertPrimaryKey` to stamp the shared fields (sequence id, server time, device, user and
 * version), then adds its own keys and hands the map to `execRequest`. `execRequest` goes through
 * `RequestManager`, whose `init` must have run first, or `getRequestQueue` throws
 * `IllegalStateException`. Requests that fail are parked in a static list until `postErrorRequest`
 * queues them again. Most methods read the user and class from `LiveClassManager` and send nothing
 * while it has no class info.
 */
package com.cytato.liveclass.manager;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.request.StringRequest;
import com.cytato.liveclass.utils.DevicesUtils;
import com.cytato.liveclass.utils.TimeUtils;
import com.cytato.liveclass.utils.UrlConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReportManager {

    /**
     * Sequence number shared by every report type. Within this class only `insertPrimaryKey`
     * changes it, adding one per report built.
     */
    public static long mIndexId = 0;

    /**
     * Holds requests whose error listener fired in `execRequest`. `postErrorRequest` drains it.
     */
    public static ArrayList<Request<String>> mCacheContRequestSucess = new ArrayList<Request<String>>(); // 缓存失败请求

    public static void postErrorRequest() {
        // Each request goes back through the one-argument `addToRequestQueue`, so it is re-tagged
        // with `RequestManager.TAG` instead of the empty-string tag that `execRequest` gave it.
        for (Request<String> request : mCacheContRequestSucess) {
            RequestManager.addToRequestQueue(request);
        }
        // Clearing after the loop means each cached request is queued once per call. Without it,
        // every later call would send the same requests again.
        mCacheContRequestSucess.clear();
    }

    /**
     * Mutates and returns the given map, so later `put` calls by the caller add to or override
     * these keys. Each call consumes one id, even when the report is built but never sent.
     */
    public static Map<String, String> insertPrimaryKey(Map<String, String> map, String uid, String instid) {
        long time = TimeUtils.getServerTime();
        // The pattern puts the milliseconds after a colon, not a dot. `SimpleDateFormat` uses the
        // device's default time zone to render the server timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
        // Incremented before it is written, so the first report after start gets `id` "1", the
        // second "2", and so on.
        mIndexId += 1;
        String phone = "";
        String name = "";
        // Without class info, `uphone` and `uname` are sent as empty strings instead of being left
        // out.
        if (LiveClassManager.getInstance().getClassInfo() != null) {
            phone = LiveClassManager.getInstance().getClassInfo().getUser().getPhoneNumber();
            name = LiveClassManager.getInstance().getClassInfo().getUser().getUserName();
        }
        map.put("id", "" + mIndexId);
        map.put("time", sdf.format(new Date(time)));
        map.put("guid", DevicesUtils.getMacAddress());
        map.put("uid", uid);
        map.put("utype", "student");
        map.put("uphone", phone);
        map.put("uname", name);
        map.put("os", "android");
        map.put("instid", instid);
        // Always yields the text "1000".
        map.put("class_type", String.format(Locale.ENGLISH, "%d", 1000));
        map.put("innerInstId", "0");
        map.put("cv", LiveClassManager.getInstance().versionName());
        return map;
    }

    /**
     * No success listener and a tag of "" are passed. For GET, `RequestManager.buildUri` appends
     * each entry as a query parameter and calls `toString` on every value, so a null value in
     * `params` (for example a null `extra`) throws `NullPointerException` before anything is
     * queued.
     */
    public static void execRequest(int method, String url, Map<String, String> params) {
        RequestManager.executeRequest(method, url, params, null,
                new StringRequest.ErrorListener() {
                    // The cached request already carries the full query string built at send time.
                    // Resending it through `postErrorRequest` therefore repeats the same `id` and
                    // `time` values.
                    @Override
                    public void onErrorResponse(Request req, VolleyError error) {
                        // 失败的请求缓存起来，稍后由 postErrorRequest 重发
                        mCacheContRequestSucess.add(req);
                    }
                }, "");
    }

    /**
     * 上课前自动上报
     */
    public static void reportWhenJoinRoom(WCRClassJoinInfo info) {
        // A null `info` sends nothing. Otherwise three reports go out in this order and take three
        // consecutive ids.
        if (info != null) {
            reportDevices(info.getUser().getUserId(), info.getClassInfo().getInstitutionID());
            // Takes user and class from `LiveClassManager`, not from `info`, so it is skipped if
            // that manager has no class info yet.
            reportMediaDevice();
            reportJoinRoom(info.getUser().getUserId(), info.getClassInfo().getClassID(), info.getClassInfo().getInstitutionID());
        }
    }

    /**
     * 统计软硬件信息
     */
    public static void reportDevices(String userId, String instId) {
        Context context = LiveClassManager.getInstance().getContext();
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("mac", DevicesUtils.getMacAddress());
        map.put("type", "1");   // 固定android 1
        map.put("osv", DevicesUtils.getSdkVersion());
        // The integer network state is turned into its decimal text by string concatenation.
        map.put("net", "" + DevicesUtils.getNetworkState(context));
        map.put("netdesc", DevicesUtils.getNetStateDesc(context));
        map.put("cpu", DevicesUtils.getCpuAbi());
        // Always sent as an empty string.
        map.put("mem", "");
        map.put("res", DevicesUtils.getDeviceDisplay(context));
        map.put("mv", DevicesUtils.getModel());
        map.put("brand", DevicesUtils.getBrand());
        // Reported on the `device.gif` endpoint, separate from the event endpoint.
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/device.gif", map);
    }

    /**
     * 上课前的设备检测结果
     */
    public static void reportMediaDevice() {
        // With no current class info this method returns without reporting.
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            Context context = LiveClassManager.getInstance().getContext();
            int netState = DevicesUtils.getNetworkState(context);
            // For example, a state of 1 becomes "1"; `Locale.ENGLISH` keeps the digits ASCII.
            String net = String.format(Locale.ENGLISH, "%d", netState);
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(),
                    mClassJoinStruct.getUser().getUserId(), mClassJoinStruct.getClassInfo().getInstitutionID());
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            map.put("type", "1");   // 固定android 1
            map.put("net", net);
            map.put("netdesc", DevicesUtils.getNetStateDesc(context));
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/mediaDevice.gif", map);
        }
    }

    /**
     * 进入教室
     */
    public static void reportJoinRoom(String userId, String classId, String instId) {
        // The join event carries only the shared fields plus `lid` and `opt`.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "join");
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * Sends the caller's map exactly as given. `insertPrimaryKey` is not applied, so `id`, `time`
     * and the user fields appear only if the caller added them, and `mIndexId` does not advance.
     */
    public static void reportData(Map<String, String> data) {
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", data);
    }

    /**
     * 进入教室成功或者失败
     */
    public static void reportJoinRoomRet(String userId, String classId, String instId, int status, String extra) {
        // `status` is added as text through concatenation, for example 0 becomes "0". A null
        // `extra` fails in `buildUri`.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "join_ret");
        map.put("status", "" + status);
        map.put("extra", extra);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * 退出教室
     */
    public static void reportLeaveRoom(String userId, String classId, String instId) {
        // Same shape as `reportJoinRoom`, differing only in `opt`.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "leave");
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * join channel
     */
    public static void reportChannelJoinRoom(String userId, String classId, String instId, int mode) {
        // `mode` is passed through as a number without interpretation here.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "channel_join");
        map.put("mode", "" + mode);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * Pairs with `reportChannelJoinRoom` and adds the result `status`.
     */
    public static void reportChannelJoinRoomRet(String userId, String classId, String instId, int mode, int status) {
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "channel_join_ret");
        map.put("mode", "" + mode);
        map.put("status", "" + status);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * Only `lid` and `opt` are added on top of the shared fields.
     */
    public static void reportChannelDisconnect(String userId, String classId, String instId) {
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "channel_disconnect");
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * `count` carries the resend count as given, for example 3 becomes "3".
     */
    public static void reportResendCacheMessage(String userId, String classId, String instId, int resendCount) {
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "channel_resend");
        map.put("count", "" + resendCount);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * 接收到教室数据
     */
    public static void reportPrimaryMessage(String userId, String classId, String instId, String subopt, String data,
                                            String extra) {
        // Each of `subopt`, `data` and `extra` must be non-null, because `buildUri` stringifies
        // every value.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", "msg_recv");
        map.put("subopt", subopt);
        map.put("data", data);
        map.put("extra", extra);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * The argument names shift one place: `subopt` is sent as `opt`, `state` as `subopt` and
     * `data` as `extra`. The SDK type comes from `QualityStateManager` at call time.
     */
    public static void reportAVEvent(String subopt, String state, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            String sdkType = QualityStateManager.getInstance().getSdkType();
            reportAVMessage(sdkType, mClassJoinStruct.getUser().getUserId(), mClassJoinStruct.getClassInfo().getClassID(),
                    mClassJoinStruct.getClassInfo().getInstitutionID(), subopt, state, data);
        }
    }

    /**
     * Same argument shift as `reportAVEvent`, plus the numeric `status`.
     */
    public static void reportAVEventRet(String subopt, String state, int status, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            String sdkType = QualityStateManager.getInstance().getSdkType();
            reportAVMessageRet(sdkType, mClassJoinStruct.getUser().getUserId(), mClassJoinStruct.getClassInfo().getClassID(),
                    mClassJoinStruct.getClassInfo().getInstitutionID(), subopt, state, status, data);
        }
    }

    /**
     * 上报rtc事件报告
     */
    public static void reportAVMessage(String sdkType, String userId, String classId, String instId, String opt,
                                       String subopt, String extra) {
        // `sdk_type` is whatever the caller passes. A null value fails in `buildUri`.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("opt", opt);
        map.put("subopt", subopt);
        map.put("sdk_type", sdkType);
        map.put("extra", extra);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * 上报rtc事件报告
     */
    public static void reportAVMessageRet(String sdkType, String userId, String classId, String instId, String opt,
                                          String subopt, int status, String extra) {
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        // Formatted with `Locale.ENGLISH`, so for example -1 becomes "-1" with ASCII digits on
        // every device.
        String strRet = String.format(Locale.ENGLISH, "%d", status);
        map.put("lid", classId);
        map.put("opt", opt);
        map.put("subopt", subopt);
        map.put("sdk_type", sdkType);
        map.put("status", strRet);
        map.put("extra", extra);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
    }

    /**
     * 关键操作日志
     */
    public static void reportKeyEvent(String subopt, String data) {
        // Delegates with an empty state, so the report carries `subopt` as "".
        reportKeyEvent(subopt, "", data);
    }

    /**
     * As in `reportAVEvent`, `subopt` fills the `opt` key and `state` fills the `subopt` key.
     */
    public static void reportKeyEvent(String subopt, String state, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), mClassJoinStruct.getUser().getUserId()
                    , mClassJoinStruct.getClassInfo().getInstitutionID());
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            map.put("opt", subopt);
            map.put("subopt", state);
            map.put("extra", data);
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
        }
    }

    public static void reportKeyEventRet(String subopt, int status, String data) {
        // Delegates with an empty state, just as the two-argument `reportKeyEvent` does.
        reportKeyEventRet(subopt, "", status, data);
    }

    public static void reportKeyEventRet(String subopt, String state, int status, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), mClassJoinStruct.getUser().getUserId()
                    , mClassJoinStruct.getClassInfo().getInstitutionID());
            // `status` is converted here but written last, after `extra`. Order does not matter in
            // a `HashMap`.
            String strRet = String.format(Locale.ENGLISH, "%d", status);
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            map.put("opt", subopt);
            map.put("subopt", state);
            map.put("extra", data);
            map.put("status", strRet);
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
        }
    }

    /****
     * 文档打开
     * @param docId : 文档id
     * @param docType : 文档类型
     * @param docUrl : 文档地址
     * @param data : 自定义数据
     */
    public static void reportOpenDoc(String docId, int docType, String docUrl, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), mClassJoinStruct.getUser().getUserId()
                    , mClassJoinStruct.getClassInfo().getInstitutionID());
            // `docType` is sent as decimal text, for example 2 becomes "2".
            String strDoctype = String.format(Locale.ENGLISH, "%d", docType);
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            map.put("opt", "open_doc");
            map.put("docid", docId);
            map.put("doctype", strDoctype);
            map.put("docurl", docUrl);
            map.put("extra", data);
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
        }
    }

    /****
     * 文档打开结果
     * @param docId : 文档id
     * @param docType : 文档类型
     * @param docUrl : 文档地址
     * @param time : 文档打开耗时
     * @param status : 状态
     * @param data : 自定义数据
     */
    public static void reportOpenDocRet(String docId, int docType, String docUrl, int time, int status, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), mClassJoinStruct.getUser().getUserId()
                    , mClassJoinStruct.getClassInfo().getInstitutionID());
            String strDoctype = String.format(Locale.ENGLISH, "%d", docType);
            // The `time` argument is reported under the key `duration`, not `time`. Using `time`
            // would overwrite the timestamp that `insertPrimaryKey` set.
            String strTime = String.format(Locale.ENGLISH, "%d", time);
            String strStatus = String.format(Locale.ENGLISH, "%d", status);
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            map.put("opt", "open_doc_ret");
            map.put("docid", docId);
            map.put("doctype", strDoctype);
            map.put("docurl", docUrl);
            map.put("duration", strTime);
            map.put("status", strStatus);
            map.put("extra", data);
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
        }
    }

    /****
     * 上报错误信息
     */
    public static void reportError(String module, String errorcode, String extra) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            // Like the other event reports, nothing is sent until class info exists, so errors
            // raised before joining are dropped here.
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), mClassJoinStruct.getUser().getUserId(),
                    mClassJoinStruct.getClassInfo().getInstitutionID());
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            map.put("opt", "error");
            // The app identifier is fixed for every error report from this client.
            map.put("app", "android_client");
            map.put("module", module);
            map.put("code", errorcode);
            map.put("extra", extra);
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/critical.gif", map);
        }
    }

    /**
     * 提示消息
     */
    public static void reportTipInfo(String info_type, String data) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), mClassJoinStruct.getUser().getUserId(),
                    mClassJoinStruct.getClassInfo().getInstitutionID());
            map.put("lid", mClassJoinStruct.getClassInfo().getClassID());
            // `info_type` goes into `type` and is sent to `common.gif` rather than the critical
            // event endpoint.
            map.put("type", info_type);
            map.put("extra", data);
            execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/common.gif", map);
        }
    }

    /**
     * Resolves user, class and institution from the current class info, then forwards everything
     * to the full overload. Nothing is sent while there is no class info.
     */
    public static void reportNetstateMessage(String strAvgDelay, String strMaxDelay, String sdkType, int streamQuality, Double vediofps, Double vediobitrate) {
        WCRClassJoinInfo mClassJoinStruct = LiveClassManager.getInstance().getClassInfo();
        if (mClassJoinStruct != null) {
            reportNetstateMessage(mClassJoinStruct.getUser().getUserId(), mClassJoinStruct.getClassInfo().getClassID(),
                    mClassJoinStruct.getClassInfo().getInstitutionID(), strAvgDelay, strMaxDelay, sdkType, streamQuality, vediofps, vediobitrate);
        }
    }

    /**
     * 上报网络信息
     */
    public static void reportNetstateMessage(String userId, String classId, String instId,
                                             String strAvgDelay, String strMaxDelay, String sdkType, int streamQuality, Double vediofps, Double vediobitrate) {
        // Sent to `netQuality.gif`, which gets the shared fields plus delay, stream quality, frame
        // rate and bitrate values.
        Map<String, String> map = insertPrimaryKey(new HashMap<String, String>(), userId, instId);
        map.put("lid", classId);
        map.put("channel_delay_avg", strAvgDelay);
        map.put("channel_delay_max", strMaxDelay);
        // The scribble delay fields are always reported as "0".
        map.put("scribble_delay_avg", "0");
        map.put("scribble_delay_max", "0");
        // For example, a quality of 3 becomes "3".
        String strStreamQuality = String.format(Locale.ENGLISH, "%d", streamQuality);
        // Rounds to one decimal with a dot separator, for example 24.56 becomes "24.6" and 800
        // becomes "800.0".
        String strFps = String.format(Locale.ENGLISH, "%.1f", vediofps);
        String strBitrate = String.format(Locale.ENGLISH, "%.1f", vediobitrate);
        map.put("sdk_type", sdkType);
        map.put("stream_quality", strStreamQuality);
        map.put("vediofps", strFps);
        map.put("vediobitrate", strBitrate);
        execRequest(Request.Method.GET, UrlConfig.REPORT_URL + "/netQuality.gif", map);
    }
}
