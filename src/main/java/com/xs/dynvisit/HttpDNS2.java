/*
 * Finds a reachable, healthy server IP and reports one result per round to an HttpDnsListener.
 * getCurrentUsableIp starts a 10-second deadline, then either rechecks a cached "host + SPLIT +
 * ip" pair from preferences or walks the bootstrap host array. For each host it fetches an entry
 * config, takes its wss endpoint list, resolves each name through an HTTP DNS lookup against
 * SERVER_IP, and probes the returned IPs with /healthy_check. Failures move outward one level at a
 * time: next IP, then next wss entry, then next bootstrap host, and once the host array is used up
 * the listener gets a failure. isReturnIp is shared by the success path, the failure path and the
 * timer, and the network work runs as tasks on a two-thread pool.
 */
package com.xs.dynvisit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.core.HttpDnsListener;
import com.core.ResponseCallback;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.core.entity.ServiceConfigEntity;
import com.core.entity.StaticGingerEndpointsEntity;
import com.core.sp.PreferencesManager;
import com.xs.utils.IpUtils;
import com.xs.utils.JsonUtils;
import com.xs.utils.LocalLog;
import com.xs.utils.UploadLoggerLightUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HttpDns相关业务处理：域名获取 -> Ip健康检测通过 -> Ip存入
 */
public class HttpDNS2 {

    public static final String TAG = "HttpDns2";

    public static final boolean IS_DEBUG = false;

    /**
     * Joins the original host and the IP in the cached preference value; getCurrentUsableIp splits
     * on it and uses parts 0 and 1.
     */
    public static final String SPLIT = "_SSound_";

    /**
     * 10秒后没有获取到数据，则认为数据请求失败
     */
    public static final long COUNT_DOWN_TIME = 10 * 1000;

    /**
     * 域名原始地址（线上）
     */
    public static final String[] NATIVE_URLS_RELEASE = {
            "api.eval-service.example",
            "gate-01.api.eval-service.example",
            "gate-02.api.eval-service.example",
            "gate-03.api.eval-service.example",
            "203.0.113.10",
            "203.0.113.11",

    };

    /**
     * 域名原始地址（线上）--控制机
     */
    public static final String[] CONTROL_NATIVE_URLS_RELEASE = {
            "static-gate-01.api.eval-service.example",
            "static-gate-02.api.eval-service.example",
            "static-gate-03.api.eval-service.example",
    };

    /**
     * 域名原始地址（预线上）
     */
    public static final String[] NATIVE_URLS_DEBUG = {
            "api.eval-service.example",
            "gate-01.api.eval-service.example",
            "gate-02.api.eval-service.example",
            "gate-03.api.eval-service.example",
            "203.0.113.10",
            "203.0.113.11",
            "trial.eval-service.example",
    };

    /**
     * 域名原始地址（预线上）--控制机
     */
    public static final String[] CONTROL_NATIVE_URLS_DEBUG = {
            "control-trial.api.eval-service.example",
    };

    /**
     * 阿里SDK Server Ip
     */
    public static final String[] SERVER_IP = {
            "203.107.1.1",
            "203.107.1.33",
            "203.107.1.34",
            "203.107.1.35",
    };

    /**
     * 是否已返回过结果
     */
    public AtomicBoolean isReturnIp = new AtomicBoolean(false);
    /**
     * Used only to reach PreferencesManager, which holds the cached host and IP pair.
     */
    public Context mContext;
    /**
     * mAppKey, mDeviceId and mWarrantId go into the entry-config query string and the upload
     * logger; mAccountId is the path segment of the HTTP DNS lookup URL.
     */
    public String mAppKey, mAccountId, mDeviceId, mWarrantId;
    public HttpDnsListener mHttpDnsListener;
    /**
     * Endpoint list walked by mCurrentIpIndex; it starts empty, so updateWssUrl before any config
     * has loaded clears the cache and goes to the bootstrap hosts.
     */
    public ArrayList<String> mWssList = new ArrayList<>();
    /**
     * Every request, lookup and retry is a task on these two threads, and callbacks run there too,
     * so the whole retry chain continues on pool threads.
     */
    public ExecutorService mExecutorService = Executors.newFixedThreadPool(2);
    /**
     * Static, so all instances share one deadline thread.
     */
    private static final ScheduledExecutorService TIMER_SERVICE = Executors.newSingleThreadScheduledExecutor();
    /**
     * Pending deadline of the current round, kept so the next round can cancel it.
     */
    private ScheduledFuture<?> mTimerFuture;
    /**
     * Bootstrap hosts, chosen once in the constructor according to mIsControlDevice.
     */
    public String[] mDomainNameArr;
    /**
     * Index of the next bootstrap host to request; pollingDomainNameUrl advances it and wraps it
     * to 0.
     */
    public int mCurrentDomainNameIndex;
    /**
     * Index of the next wss entry to try; updateWssUrl advances it and getNewUrls resets it with
     * each new list.
     */
    public int mCurrentIpIndex;
    public boolean mIsControlDevice;
    /**
     * Public and set from outside; it is concatenated into both entry-config URLs, so a null value
     * appears there as the text null.
     */
    public String userId;

    /**
     * Chooses the bootstrap array by device kind, starts both cursors at 0 and sets up the upload
     * logger singleton that later getInstance calls in this class read.
     */
    public HttpDNS2(Context context, String appKey, String debug, String accountId, String deviceId, String warrantId, boolean isControlDevice) {
        this.mContext = context;
        this.mAppKey = appKey;
        this.mAccountId = accountId;
        this.mDeviceId = deviceId;
        this.mWarrantId = warrantId;
        this.mIsControlDevice = isControlDevice;

        this.mDomainNameArr = mIsControlDevice ? CONTROL_NATIVE_URLS_RELEASE : NATIVE_URLS_RELEASE;
        this.mCurrentDomainNameIndex = 0;
        this.mCurrentIpIndex = 0;

        UploadLoggerLightUtils.newInstance(mAppKey, mDeviceId, mWarrantId);
    }

    /**
     * The listener may stay null; every notification checks for null, so results are dropped until
     * it is set.
     */
    public void setHttpDnsListener(HttpDnsListener httpDnsListener) {
        this.mHttpDnsListener = httpDnsListener;
    }

    /**
     * 根据当前下标的原始域名，获取最新的Url列表
     *
     * @param responseCallback 请求结果回调
     */
    private void recursionGetEvaluatingUrls(final ResponseCallback responseCallback) {
        // Builds the entry-config URL from the current bootstrap host with no host override, so
        // TLS checks the certificate against that host itself.
        Log.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + " urls: " + Arrays.toString(mDomainNameArr));
        try {
            basicReqeust(
                    null,
                    "https://" + mDomainNameArr[mCurrentDomainNameIndex] + "/entry_param_config?application_id=" + mAppKey
                            + "&client_type=app"
                            + (mIsControlDevice ? "&init_servers=static" : "")
                            + "&device_id=" + mDeviceId
                            + "&warrant_id=" + mWarrantId
                            + "&userid=" + userId

                    , new ResponseCallback() {
                        @Override
                        public void responseSuccess(String data) {
                            if (responseCallback != null) {
                                responseCallback.responseSuccess(data);
                            }
                        }

                        @Override
                        public void responseFail() {
                            // A failed request goes straight to pollingDomainNameUrl; the caller's
                            // responseFail is never called from here.
                            pollingDomainNameUrl();
                        }
                    });
        } catch (Exception e) {
            // Catches errors thrown while building the URL or submitting the task, and moves to
            // the next host the same way.
            pollingDomainNameUrl();
        }
    }

    /**
     * 根据获取的成功的IP，来获取预估环境下最新的Url列表
     *
     * @param currentUsableIp 当前可用的Ip
     * @param originalUrl     原始Url
     */
    private void recursionGetEvaluatingUrlsByIp(final String currentUsableIp, final String originalUrl) {
        // Same query as recursionGetEvaluatingUrls, but sent to the cached IP directly; host is
        // null, so the default verifier checks the certificate against the IP.
        String currentNativeUrl = "https://" + currentUsableIp + "/entry_param_config?application_id=" + mAppKey
                + "&client_type=app"
                + (mIsControlDevice ? "&init_servers=static" : "")
                + "&device_id=" + mDeviceId
                + "&warrant_id=" + mWarrantId
                + "&userid=" + userId;

        LocalLog.d(TAG, "recursionGetEvaluatingUrlsByIp，currentNativeUrl：" + currentNativeUrl);
        basicReqeust(null, currentNativeUrl, new ResponseCallback() {
            @Override
            public void responseSuccess(String data) {
                // The config decides whether the cached IP is kept: dynamicRoute.firstValue of 1
                // discards it and restarts the host walk, and any other value, or a missing route
                // or config, rechecks the cached IP's health.
                if (!TextUtils.isEmpty(data)) {
                    ServiceConfigEntity serviceConfigEntity = JsonUtils.parseServiceConfigJson(data);
                    UploadLoggerLightUtils mUploadLoggerUtils = UploadLoggerLightUtils.getInstance();
                    if (mUploadLoggerUtils != null) {
                        mUploadLoggerUtils.setServiceConfigEntity(serviceConfigEntity);
                    }
                    if (serviceConfigEntity != null) {
                        ServiceConfigEntity.GingerDynamicRouteBean mGingerDynamicRouteBean = serviceConfigEntity.dynamicRoute;
                        if (mGingerDynamicRouteBean != null) {
                            // Example: firstValue 1 leads to polling and clearing the cache; 0
                            // leads to checkIpByLocalInfo with the cached host and IP.
                            int isMectStrategy = mGingerDynamicRouteBean.firstValue;
                            if (isMectStrategy == 1) {
                                pollingDomainNameUrl();
                                PreferencesManager.getInstance(mContext).clearUsableIp();
                            } else {
                                checkIpByLocalInfo(currentUsableIp, originalUrl);
                            }
                        } else {
                            checkIpByLocalInfo(currentUsableIp, originalUrl);
                        }
                    } else {
                        checkIpByLocalInfo(currentUsableIp, originalUrl);
                    }
                } else {
                    // An empty body is treated like a failed request: the cache is cleared and the
                    // bootstrap walk begins.
                    pollingDomainNameUrl();
                    PreferencesManager.getInstance(mContext).clearUsableIp();
                }
            }

            @Override
            public void responseFail() {
                pollingDomainNameUrl();
                PreferencesManager.getInstance(mContext).clearUsableIp();
            }
        });
    }

    /**
     * Wraps the single cached IP in an array so ipHealthyCheck can probe it with the cached host
     * as Host header and certificate name. If the probe fails, ipHealthyCheck calls updateWssUrl,
     * which finds no list loaded yet, clears the cache and walks the bootstrap hosts.
     */
    private void checkIpByLocalInfo(final String currentUsableIp, final String originalUrl) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(currentUsableIp);
        ipHealthyCheck(0, jsonArray, originalUrl);
    }

    /**
     * 轮询域名
     */
    private void pollingDomainNameUrl() {
        LocalLog.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + "  mDomainNameArr size: " + mDomainNameArr.length);
        // Example: with three hosts, indices 0, 1 and 2 are requested; the fourth call sees 3 >=
        // 3, resets the index to 0 and reports failure.
        if (mCurrentDomainNameIndex >= mDomainNameArr.length) {
            mCurrentDomainNameIndex = 0;
            httpDNSDataFail();
            return;
        }

        // The request URL is built on this thread before the task runs, so it still uses the index
        // from before the increment below.
        getNewEvaluatingUrls();
        mCurrentDomainNameIndex++;
    }

    /**
     * A success hands the body to getNewUrls; the failure branch passes an empty string, which
     * getNewUrls treats as a move to the next host.
     */
    private void getNewEvaluatingUrls() {
        recursionGetEvaluatingUrls(new ResponseCallback() {
            @Override
            public void responseSuccess(String data) {
                getNewUrls(data);
            }

            @Override
            public void responseFail() {
                getNewUrls("");
            }
        });
    }

    /**
     * 从返回数据中拿到静态机或者动态机的地址列表
     */
    private void getNewUrls(String data) {
        // Parses both the endpoint entity and the service config from one body; the logger
        // receives the config whether or not endpoints are found.
        LocalLog.w(TAG, "getNewUrls: " + data);
        if (!TextUtils.isEmpty(data)) {
            BasicUrlsEntity basicUrlsEntity = JsonUtils.parseBasicJson(data, mIsControlDevice);
            ServiceConfigEntity serviceConfigEntity = JsonUtils.parseServiceConfigJson(data);
            UploadLoggerLightUtils mUploadLoggerUtils = UploadLoggerLightUtils.getInstance();
            if (mUploadLoggerUtils != null) {
                mUploadLoggerUtils.setServiceConfigEntity(serviceConfigEntity);
            }
            if (basicUrlsEntity != null) {
                ArrayList<String> wssList;
                if (mIsControlDevice) {
                    //静态机
                    StaticGingerEndpointsEntity staticGingerEndpointsEntity = basicUrlsEntity.staticGingerEndpoints;
                    if (staticGingerEndpointsEntity != null) {
                        wssList = staticGingerEndpointsEntity.wss;
                    } else {
                        // A control device without static endpoints reports failure at once and
                        // does not try more hosts.
                        httpDNSDataFail();
                        return;
                    }
                } else {
                    //动态机
                    GingerEndpointsEntity gingerEndpointsEntity = basicUrlsEntity.gingerEndpoints;
                    if (gingerEndpointsEntity != null) {
                        wssList = gingerEndpointsEntity.wss;
                    } else {
                        // A dynamic device without endpoints moves on to the next bootstrap host
                        // instead.
                        pollingDomainNameUrl();
                        return;
                    }
                }

                // A non-empty list replaces the current one and is walked from index 0; a null or
                // empty list counts as a failure of this host.
                if (wssList != null && !wssList.isEmpty()) {
                    this.mCurrentIpIndex = 0;
                    this.mWssList = wssList;
                    updateWssUrl();
                } else {
                    pollingDomainNameUrl();
                }
            } else {
                pollingDomainNameUrl();
            }
        } else {
            pollingDomainNameUrl();
        }
    }

    /**
     * 开启定时器，如果超过一定时间IP还没有请求成功，则认为当前请求失败
     */
    private void startTimer() {
        // Runs on one scheduler thread shared by every instance, so the deadline does not occupy
        // the threads the requests use.
        // A new round replaces the previous deadline and allows one new result.
        if (mTimerFuture != null) {
            // cancel(false) does not interrupt a failure report that is already running.
            mTimerFuture.cancel(false);
        }
        // Reset before scheduling, so the new round can report exactly once.
        isReturnIp.set(false);
        mTimerFuture = TIMER_SERVICE.schedule(new Runnable() {
            @Override
            public void run() {
                // Fires if nothing has been reported within COUNT_DOWN_TIME; when a result is
                // already out, isReturnIp turns this into a no-op.
                httpDNSDataFail();
            }
        }, COUNT_DOWN_TIME, TimeUnit.MILLISECONDS);
    }

    /**
     * Public entry point for one round: it arms the deadline, then rechecks the cached pair if
     * there is one and otherwise starts the bootstrap walk.
     */
    public void getCurrentUsableIp() {
        startTimer();

        if (isHaveUsableIp()) {
            String domainNameAndIp = (String) PreferencesManager.getInstance(mContext).preferencesManager.get("singsound_sdk", "usable_ip", "");
            String[] domainNameAndIps = domainNameAndIp.split(SPLIT);
            // Example: a value "h" + SPLIT + "i" splits into two parts and h and i are rechecked;
            // a value without the separator gives one part, so it is cleared and the walk starts.
            if (domainNameAndIps.length >= 2) {
                String domainName = domainNameAndIps[0];
                String ip = domainNameAndIps[1];
                LocalLog.w(TAG, "domainName: " + domainName + "   ip: " + ip);
                recursionGetEvaluatingUrlsByIp(ip, domainName);
            } else {
                pollingDomainNameUrl();
                PreferencesManager.getInstance(mContext).clearUsableIp();
            }
        } else {
            pollingDomainNameUrl();
        }
    }

    /**
     * 开启定时器，并尝试地址列表中的下一个地址
     */
    public void updateWssUrlWithTimer() {
        // Public retry. It starts a new deadline and tries the wss entry after the last one used,
        // without fetching the config again.
        LocalLog.w(TAG, "updateWssUrlWithTimer");
        startTimer();
        updateWssUrl();
    }

    private void updateWssUrl() {
        LocalLog.w(TAG, "mCurrentIpIndex: " + mCurrentIpIndex + "  mWssList size: " + mWssList.size());
        // An empty list clears the cache and falls back to the bootstrap hosts.
        if (mWssList == null || mWssList.isEmpty()) {
            PreferencesManager.getInstance(mContext).clearUsableIp();
            pollingDomainNameUrl();
            return;
        }

        // Example: with two entries, indices 0 and 1 are dispatched; the third call sees 2 >= 2,
        // resets to 0 and moves to the next bootstrap host.
        if (mCurrentIpIndex >= mWssList.size()) {
            mCurrentIpIndex = 0;
            pollingDomainNameUrl();
            return;
        }

        String wholeDomainName = mWssList.get(mCurrentIpIndex);

        // An entry that is already an IP skips DNS and is probed directly, with a fixed host name
        // used as Host header and certificate name.
        if (IpUtils.isIp(wholeDomainName)) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(wholeDomainName);
            ipHealthyCheck(0, jsonArray, "api.eval-service.example");
        } else {
            // A host name is resolved through the HTTP DNS resolvers, starting with the first one.
            httpDnsReqeust(0, wholeDomainName);
        }

        // The entry was read before this line, so the increment only affects the next call.
        mCurrentIpIndex++;
    }

    /**
     * 根据域名获取IP
     *
     * @param index       ali服务器ip下标
     * @param originalUrl 原始域名地址
     */
    private void httpDnsReqeust(final int index, final String originalUrl) {
        // The index is kept in a one-element array because the anonymous Runnable can capture only
        // effectively final locals.
        LocalLog.d(TAG, "httpDnsReqeust originalUrl: " + originalUrl);
        final int[] finalIndex = {index};
        // After all four resolver IPs have failed, the round reports failure.
        if (finalIndex[0] >= SERVER_IP.length) {
            httpDNSDataFail();
            return;
        }

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                String line;
                StringBuilder builder;
                HttpURLConnection conn;
                try {
                    String serverIp = SERVER_IP[finalIndex[0]];
                    LocalLog.w(TAG, "ali server ip: " + serverIp);
                    String httpDnsUrl = "http://" + serverIp
                            + "/" + mAccountId
                            + "/d?host=" + originalUrl;
                    URL url = new URL(httpDnsUrl);
                    conn = (HttpURLConnection) url.openConnection();

                    //设置超时间为1秒
                    conn.setConnectTimeout(1 * 1000);
                    //设置从主机读取数据超时
                    conn.setReadTimeout(1 * 1000);

                    // A non-200 answer retries the same host with the next resolver, as a new
                    // task.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        InputStream inputStream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        builder = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }

                        String responseValue = builder.toString();
                        // The answer must be a JSON object with an "ips" array; if the key is
                        // missing, getJSONArray throws and the catch below tries the next
                        // resolver.
                        JSONObject jsonObject = new JSONObject(responseValue);
                        JSONArray jsonArray = jsonObject.getJSONArray("ips");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            LocalLog.d(TAG, "httpDns ip: " + jsonArray.toString());
                            ipHealthyCheck(0, jsonArray, originalUrl);
                        } else {
                            LocalLog.e(TAG, "ips.length() is 0...");
                            // An empty IP list means this name has no usable address, so the code
                            // moves to the next wss entry, not the next resolver.
                            updateWssUrl();
                        }
                    } else {
                        finalIndex[0]++;
                        httpDnsReqeust(finalIndex[0], originalUrl);
                        LocalLog.w(TAG, "parse ip failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Network, timeout and parse errors all move on to the next resolver.
                    finalIndex[0]++;
                    httpDnsReqeust(finalIndex[0], originalUrl);
                    LocalLog.e(TAG, "parse ip failed");
                }
            }
        });
    }

    /**
     * IP健康检测
     *
     * @param index       遍历下标
     * @param ips         ip数组
     * @param originalUrl 原始域名
     */
    private void ipHealthyCheck(final int index, final JSONArray ips, final String originalUrl) {
        // Probes the IPs one at a time in array order; each probe is an HTTPS request to
        // /healthy_check, sent with originalUrl as Host header and certificate name.
        final int[] finalIndex = {index};
        if (finalIndex[0] >= ips.length()) {
            // Once every IP has failed, the next wss entry is tried.
            updateWssUrl();
            return;
        }

        final String ip = ips.optString(finalIndex[0]);

        basicReqeust(originalUrl, "https://" + ip + "/healthy_check", new ResponseCallback() {
            @Override
            public void responseSuccess(String data) {
                LocalLog.w(TAG, "OkReqeust responseSuccess");
                // Only a body of exactly "OK" counts as healthy; any other body goes through
                // responseFail to the next IP.
                if (("OK").equals(data) && !TextUtils.isEmpty(ip)) {
                    // Writes the pair only when nothing is cached, so the first healthy pair stays
                    // until clearUsableIp runs.
                    if (!isHaveUsableIp()) {
                        String domainNameAndIp = originalUrl + SPLIT + ip;
                        PreferencesManager.getInstance(mContext).preferencesManager.put("singsound_sdk", "usable_ip", domainNameAndIp);
                    }

                    LocalLog.w(TAG, "ipHealthyCheck  isReturnIp: " + isReturnIp.get());
                    // Only the first of success, failure or timeout in a round reaches the
                    // listener. The timer is not cancelled here; it fires later and does nothing
                    // because the flag is already set.
                    if (isReturnIp.compareAndSet(false, true)) {
                        if (mHttpDnsListener != null) {
                            mHttpDnsListener.httpDNSDataSuccess(ip);
                        }
                    }

                } else {
                    responseFail();
                }
            }

            @Override
            public void responseFail() {
                LocalLog.w(TAG, "OkReqeust responseFail");
                // Advances to the next IP of the same array, as a fresh request.
                finalIndex[0]++;
                ipHealthyCheck(finalIndex[0], ips, originalUrl);
            }
        });
    }

    private void httpDNSDataFail() {
        LocalLog.w(TAG, "httpDNSDataFail,  isReturnIp: " + isReturnIp.get());
        // Shares the gate with the success path, so after a success later failures are ignored
        // until startTimer resets it.
        if (isReturnIp.compareAndSet(false, true)) {
            if (mHttpDnsListener != null) {
                mHttpDnsListener.httpDNSDataFail();
            }
        }
    }

    /**
     * 判断本地是否缓存了可用是IP
     *
     * @return true:有缓存  false:无缓存
     */
    private boolean isHaveUsableIp() {
        // Any non-empty string counts as cached; its format is checked only in getCurrentUsableIp.
        String usableIp = (String) PreferencesManager.getInstance(mContext).preferencesManager.get("singsound_sdk", "usable_ip", "");
        boolean isHaveUsableIp = !TextUtils.isEmpty(usableIp);
        LocalLog.w(TAG, "isHaveUsefulIp: " + isHaveUsableIp);
        return isHaveUsableIp;
    }

    /**
     * 基本请求
     *
     * @param host        req host
     * @param originalUrl 原始域名
     */
    private void basicReqeust(String host, String originalUrl, ResponseCallback responseCallback) {
        if (TextUtils.isEmpty(originalUrl)) {
            httpDNSDataFail();
        }
        if (originalUrl.contains("https")) {
            httpsReqeust(host, originalUrl, responseCallback);
        } else if (originalUrl.contains("http")) {
            httpReqeust(originalUrl, responseCallback);
        } else {
            httpDNSDataFail();
        }
    }

    /**
     * Https请求
     *
     * @param host        req host
     * @param originalUrl 原始域名
     */
    private void httpsReqeust(final String host, final String originalUrl, final ResponseCallback responseCallback) {
        // host is non-null only for health checks; entry-config requests pass null.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(originalUrl);
                    HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                    // Without a host the default verifier checks the certificate against the URL's
                    // own host, which is the IP in recursionGetEvaluatingUrlsByIp.
                    if (!TextUtils.isEmpty(host)) {
                        // 通过IP访问时，按原始域名校验证书
                        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        conn.setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return defaultVerifier.verify(host, session);
                            }
                        });
                    }

                    //设置超时间为1秒
                    conn.setConnectTimeout(1 * 1000);
                    //设置从主机读取数据超时
                    conn.setReadTimeout(1 * 1000);

                    if (!TextUtils.isEmpty(host)) {
                        // Sends the original host name while connecting to the IP, so the server
                        // can route the request by domain.
                        conn.setRequestProperty("Host", host);
                    }
                    conn.disconnect();
                    LocalLog.w(TAG, "originalUrl: " + originalUrl);

                    // Reads the body in 4096-byte chunks and decodes each chunk with the platform
                    // default charset.
                    DataInputStream in = new DataInputStream(conn.getInputStream());
                    StringBuilder result = new StringBuilder();

                    int length;
                    byte[] bufIn = new byte[4096];
                    while ((length = in.read(bufIn)) != -1) {
                        result.append(new String(bufIn, 0, length));
                    }
                    LocalLog.w(TAG, "Response: " + result.toString());

                    // The callback runs first and may queue more tasks; the route result is sent
                    // to the logger after it.
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(result.toString());
                    }

                    UploadLoggerLightUtils mUploadLoggerUtils = UploadLoggerLightUtils.getInstance();
                    if (mUploadLoggerUtils != null) {
                        mUploadLoggerUtils.sendRoutResultMsg(originalUrl, result.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }

                    UploadLoggerLightUtils mUploadLoggerUtils = UploadLoggerLightUtils.getInstance();
                    if (mUploadLoggerUtils != null) {
                        mUploadLoggerUtils.sendRouteErrMsg(originalUrl, e.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * Http请求
     *
     * @param originalUrl 原始域名地址
     */
    private void httpReqeust(final String originalUrl, final ResponseCallback responseCallback) {
        // Works like httpsReqeust but with no Host override and no route report; it takes the
        // branch for URLs that contain "http" but not "https".
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(originalUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置超时间为1秒
                    conn.setConnectTimeout(1 * 1000);
                    //设置从主机读取数据超时
                    conn.setReadTimeout(1 * 1000);

                    // The body is read in 4096-byte chunks and decoded with the platform default
                    // charset; connect and read timeouts are one second each.
                    DataInputStream in = new DataInputStream(conn.getInputStream());
                    StringBuilder result = new StringBuilder();

                    int length;
                    byte[] bufIn = new byte[4096];
                    while ((length = in.read(bufIn)) != -1) {
                        result.append(new String(bufIn, 0, length));
                    }

                    LocalLog.w(TAG, "Response: " + result.toString());

                    if (responseCallback != null) {
                        responseCallback.responseSuccess(result.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                }
            }
        });
    }
}
