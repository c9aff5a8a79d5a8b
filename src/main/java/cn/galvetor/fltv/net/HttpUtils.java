/*
 * Wraps AsyncHttpUtils for callers that want a single HttpCallBack carrying one status code. For
 * POST and GET, a usable JSON body is reduced to an application status read from "responseStatus",
 * else from "status". When no usable body arrives, the status is a fixed code or the HTTP code
 * instead. The download path forwards its result unchanged. The static getNetworkState reports
 * Wi-Fi, mobile or none and is the check AsyncHttpUtils runs before each JSON request. Callers
 * reach the methods through the eager singleton from getInstance, and the instance methods keep no
 * state of their own.
 */
package cn.galvetor.fltv.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.utils.EncryptUtil;
import cn.galvetor.fltv.utils.LogUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求集成类
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    /**
     * Values returned by getNetworkState; NETWORN_NONE also stops each JSON request in
     * AsyncHttpUtils before it is sent.
     */
    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static HttpUtils mHttpUtils = new HttpUtils();
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static HttpUtils getInstance() {
        return mHttpUtils;
    }

    /**
     * 请求分发 1:GET 0:POST
     */
    public void serverHttpCallBack(Context context, int requestType, String url, RequestParams params,
                                   HttpCallBack callBack) {
        // Any requestType other than 1 or 0 is only logged, and the callback is never called.
        if (requestType == 1) {
            serverGetRequest(context, url, params, callBack);
        } else if (requestType == 0) {
            serverPostRequest(context, url, params, callBack);
        } else {
            LogUtils.i(TAG, "Wrong-requestType:" + requestType);
        }
    }

    /**
     * 以 JSON 实体发送 POST 请求
     */
    public void BaseHttpCallBack(Context context, boolean isObjson, String url, HashMap<String, Object> map,
                                 HttpCallBack callBack) {
        JSONObject json = new JSONObject();
        // EncryptUtil.Objson or EncryptUtil.getJson turns the map into JSON, depending on
        // isObjson; the JSONObject created on the line above is replaced at once.
        json = isObjson ? EncryptUtil.Objson(map) : EncryptUtil.getJson(map);
        ByteArrayEntity entity = null;
        try {
            entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            // The content type is set on the entity here and is also passed to post by
            // AsyncHttpUtils.postBaseByEntity.
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BasePostRequest(context, url, entity, callBack);
    }

    /**
     * Maps the flags from postBaseByEntity to one HttpCallBack call. An HTTP 200 with a JSON body
     * is forwarded with 200, and any other success status is replaced by the body's own status.
     * Every error path forwards the HTTP status, or 0 or -1, with a null response.
     */
    private void BasePostRequest(Context context, final String url, ByteArrayEntity entity, final HttpCallBack httpCallBack) {
        AsyncHttpUtils.postBaseByEntity(context, url, entity, new AsyncGoHttpCallBack() {
            @Override
            public void asyncHttpCallBack(int statusCode, boolean isError, boolean isException, boolean isFailure,
                                          JSONObject response) {
                if (!isError && !isFailure && !isException && response != null) {
                    // Only exactly 200 takes this shortcut. For example, a 201 with
                    // {"responseStatus":1005} goes on to the parsing below and calls back with
                    // 1005.
                    if (statusCode == 200) {
                        httpCallBack.onHttpCallBack(statusCode, response);
                    } else {
                        // Worked example: the body {"status":1002} has no responseStatus, so
                        // respStatus stays 0 and optInt reads 1002. getString("error") then throws
                        // because msg is empty and that key is absent. The catch keeps 1002, and
                        // the callback gets (1002, response). A body with neither key yields 0.
                        int respStatus = 0;
                        String msg = null;
                        try {
                            if (!response.isNull("responseStatus")) {
                                respStatus = response.getInt("responseStatus");
                            }
                            if (!response.isNull("responseMsg")) {
                                msg = response.getString("responseMsg");
                            }
                            if (respStatus == 0) {
                                respStatus = response.optInt("status");
                            }
                            if (TextUtils.isEmpty(msg)) {
                                msg = response.getString("error");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Every branch calls back once with the same arguments.
                        switch (respStatus) {
                            case 1001:
                                httpCallBack.onHttpCallBack(respStatus, response);
                                break;
                            case 1002:
                                httpCallBack.onHttpCallBack(respStatus, response);
                                break;
                            case 1003:
                            case 1004:
                                httpCallBack.onHttpCallBack(respStatus, response);
                                break;
                            case 1005:
                                httpCallBack.onHttpCallBack(respStatus, response);
                                break;
                            default:
                                httpCallBack.onHttpCallBack(respStatus, response);
                                break;
                        }
                    }
                    // This log line runs after the callback has already returned.
                    LogUtils.i(TAG, "url:" + url + " response:" + response.toString());
                } else if (isError) {
                    // isError covers no connection (status 0) and a text-body failure (its HTTP
                    // status).
                    httpCallBack.onHttpCallBack(statusCode, null);
                } else {
                    // Reached for a JSON-body failure, a setup throw (status -1) or a success
                    // whose body is null.
                    LogUtils.i(TAG, " 没有找到服务器!");
                    httpCallBack.onHttpCallBack(statusCode, null);
                }
            }
        });
    }

    private void serverPostRequest(Context context, final String url, RequestParams params,
                                   final HttpCallBack httpCallBack) {
        AsyncHttpUtils.postByEntity(false, url, params, new AsyncHttpCallBack() {
            @Override
            public void asyncHttpCallBack(boolean isError, boolean isException, boolean isFailure,
                                          JSONObject response) {
                // The same status parsing and callbacks as BasePostRequest, but without the HTTP
                // 200 shortcut.
                if (!isError && !isFailure && !isException && response != null) {
                    int respStatus = 0;
                    String msg = null;
                    try {
                        if (!response.isNull("responseStatus")) {
                            respStatus = response.getInt("responseStatus");
                        }
                        if (!response.isNull("responseMsg")) {
                            msg = response.getString("responseMsg");
                        }
                        if (respStatus == 0) {
                            respStatus = response.optInt("status");
                        }
                        if (TextUtils.isEmpty(msg)) {
                            msg = response.getString("error");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (respStatus) {
                        case 1001:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        case 1002:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        case 1003:
                        case 1004:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        case 1005:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        default:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                    }
                    LogUtils.i(TAG, "url:" + url + " response:" + response.toString());
                } else if (isError) {
                    // postByEntity supplies no HTTP status, so fixed codes are used: 2001 for no
                    // connection or a text-body failure.
                    httpCallBack.onHttpCallBack(2001, null);
                } else {
                    LogUtils.i(TAG, " 没有找到服务器!");
                    // 2000 covers a JSON-body failure, a setup throw, or a success with a null
                    // body.
                    httpCallBack.onHttpCallBack(2000, null);
                }
            }
        });
    }

    /**
     * Uses the same body parsing as serverPostRequest. Because getByEntity flags every HTTP
     * failure as isFailure, those failures arrive as 2000, and 2001 here means only that there was
     * no connection.
     */
    private void serverGetRequest(Context context, final String url, RequestParams params,
                                  final HttpCallBack httpCallBack) {
        AsyncHttpUtils.getByEntity(context, false, url, params, new AsyncGoHttpCallBack() {
            @Override
            public void asyncHttpCallBack(int statusCode, boolean isError, boolean isException, boolean isFailure,
                                          JSONObject response) {
                if (!isError && !isFailure && !isException && response != null) {
                    int respStatus = 0;
                    String msg = null;
                    try {
                        if (!response.isNull("responseStatus")) {
                            respStatus = response.getInt("responseStatus");
                        }
                        if (!response.isNull("responseMsg")) {
                            msg = response.getString("responseMsg");
                        }
                        if (respStatus == 0) {
                            respStatus = response.optInt("status");
                        }
                        if (TextUtils.isEmpty(msg)) {
                            // The returned string is not kept. When "error" is absent the call
                            // throws, and the catch leaves respStatus as it was already set.
                            response.getString("error");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (respStatus) {
                        case 1001:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        case 1002:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        case 1003:
                        case 1004:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        case 1005:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                        default:
                            httpCallBack.onHttpCallBack(respStatus, response);
                            break;
                    }
                    LogUtils.i(TAG, "url:" + url + " response:" + response.toString());
                } else if (isError) {
                    httpCallBack.onHttpCallBack(2001, null);
                } else {
                    LogUtils.i(TAG, " 没有找到服务器!");
                    httpCallBack.onHttpCallBack(2000, null);
                }
            }
        });
    }

    /**
     * 下载文件
     */
    public void downGetRequest(Context context, String url, String token, final AsyncDowHttpCallBack callBack) {
        // Passes status and path through unchanged: 200 with the saved file path on success, and 0
        // with "" or null otherwise.
        AsyncHttpUtils.getdownByEntity(context, url, token, new AsyncDowHttpCallBack() {
            @Override
            public void asyncHttpCallBack(int statusCode, String path) {
                callBack.asyncHttpCallBack(statusCode, path);
            }
        });
    }

    /**
     * 获取网络状态 0:无网络 1:WIFI 2:移动网络
     */
    public static int getNetworkState() {
        // Reads the service from the application instance, so it needs no Context from the caller
        // and can be called from static code.
        ConnectivityManager connManager = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return NETWORN_NONE;
        }
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State wifiState = wifiInfo.getState();
            // CONNECTING counts the same as CONNECTED, so requests may start while a network is
            // still coming up. Wi-Fi is checked first and wins when both networks are up.
            if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                return NETWORN_WIFI;
            }
            NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null) {
                NetworkInfo.State mobileState = mobileInfo.getState();
                if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                    return NETWORN_MOBILE;
                }
            }
        }
        // Reached whenever no checked network is CONNECTED or CONNECTING, which makes
        // AsyncHttpUtils fail the request without sending it.
        return NETWORN_NONE;
    }
}
