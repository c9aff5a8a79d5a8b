/*
 * Sends the app's HTTP requests through one shared static AsyncHttpClient and turns each library
 * outcome into a callback with flags. Each JSON method first checks HttpUtils.getNetworkState. It
 * then fills in the bearer token, loading it from SharedPreferences into BaseApplication.token
 * when that field is empty, and adds it as a client-wide header. Finally it starts an asynchronous
 * POST or GET whose JsonHttpResponseHandler reports success, one of two failure kinds, or a setup
 * exception. Headers and the cookie store are set on the shared client, so they carry over to
 * every later request from any method here. The download method writes the response bytes to a
 * cache file and returns its path.
 */
package cn.galvetor.fltv.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.bugcollect.MyLogHttp;
import cn.galvetor.fltv.utils.LogUtils;
import cn.galvetor.fltv.utils.SDcardUtils;
import cn.galvetor.fltv.utils.SharedPreferencesUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;

import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * 网络工具类
 */
public class AsyncHttpUtils {

    /**
     * One client serves the whole process: the constructor arguments turn off the library's
     * NoHttpResponseException workaround and use ports 80 and 443 for http and https.
     */
    private static AsyncHttpClient clients = new AsyncHttpClient(false, 80, 443);
    private static final String TAG = "AsyncHttpUtils";

    /**
     * 客户端初始化
     */
    static {
        // Runs once, when the class is first loaded, and sets the proxy, user agent and a fixed
        // Referer on the shared client. The empty catch swallows any exception here, and the
        // statements that follow the throw inside this block then do not run.
        try {
            // 系统设置了 8888 端口代理时使用该代理
            String host = System.getProperty("http.proxyHost");
            int port = Integer.parseInt(System.getProperty("http.proxyPort"));
            // Only a non-empty host paired with port 8888 is applied; any other proxy setting is
            // left unused.
            if (!TextUtils.isEmpty(host) && port == 8888) {
                clients.setProxy(host, port);
            }
            LogUtils.d(TAG, "USER_AGENT:" + BaseApplication.USER_AGENT);
            clients.setUserAgent(BaseApplication.USER_AGENT);
            clients.addHeader("Referer", "https://realtime-socket.example");
        } catch (Exception e) {
        }

        // These lines sit outside the try, so the 10-second (10 * 1000 ms) response and connect
        // limits are set even when the block above throws.
        clients.setResponseTimeout(10 * 1000);
        clients.setConnectTimeout(10 * 1000);
    }

    /**
     * 服务器获取参数
     */
    public static void postBaseByEntity(final Context context, String url, ByteArrayEntity entity,
                                        final AsyncGoHttpCallBack callBack) {
        // Reports (statusCode, isError, isException, isFailure, response). Success gives the body
        // with all flags false, a failure with a text body sets isError, a failure with a JSON
        // body sets isFailure, and a throw while starting the request gives -1 with isException.
        // Without a connection it calls back at once with 0 and isError and sends nothing.
        if (HttpUtils.getNetworkState() == HttpUtils.NETWORN_NONE) {
            callBack.asyncHttpCallBack(0, true, false, false, null);
            return;
        }
        try {
            final String finalUrl = url;
            final ByteArrayEntity finalInputParams = entity;
            // The token is read from the SharedPreferences key INFO_TOKEN only while
            // BaseApplication.token is empty, and the result is stored there for later calls. If
            // both are empty, the header becomes just "Bearer ".
            if (TextUtils.isEmpty(BaseApplication.token)) {
                BaseApplication.token = SharedPreferencesUtils.getInstance().getString("INFO_TOKEN", "");
            }
            // addHeader sets the header on the shared client, not on this single request, so it
            // stays on every later request until another call replaces it.
            clients.addHeader("Authorization", "Bearer " + BaseApplication.token);
            // The entity goes out with content type application/json. The handler methods below
            // run asynchronously, after this method has returned.
            clients.post(context, url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    callBack.asyncHttpCallBack(statusCode, false, false, false, response);
                }

                // A failure delivered with a text body maps to isError=true, which callers treat
                // differently from the JSON-body failure handled below.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    // A null throwable and a null entity become empty strings, so the log call
                    // always receives non-null text.
                    String str = "";
                    if (throwable!=null){
                        str = throwable.toString();
                    }
                    String meg ="";
                    if (finalInputParams!=null){
                        meg = finalInputParams.toString();
                    }
                    // Passes the tags FCS and error, the HTTP status as text, the throwable text,
                    // the URL and the entity's toString() to MyLogHttp.uploading.
                    MyLogHttp.uploading("FCS","error",""+statusCode,str, finalUrl,meg);
                    callBack.asyncHttpCallBack(statusCode, true, false, false, null);
                }

                // A failure delivered with a JSON body maps to isFailure=true. The error body
                // itself is not forwarded; the callback gets null.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    String str = "";
                    if (throwable!=null){
                        str = throwable.toString();
                    }
                    String meg ="";
                    if (finalInputParams!=null){
                        meg = finalInputParams.toString();
                    }
                    MyLogHttp.uploading("FCS","error",""+statusCode, str, finalUrl,meg);
                    callBack.asyncHttpCallBack(statusCode, false, false, true, null);
                }
            });
        } catch (Exception e) {
            // A throw while preparing or starting the request is reported synchronously with
            // status -1 and isException.
            e.printStackTrace();
            callBack.asyncHttpCallBack(-1, false, true, false, null);
        }
    }

    /**
     * 服务器获取参数
     */
    public static void postByEntity(boolean isJson, String url, final RequestParams inputParams,
                                    final AsyncHttpCallBack callBack) {
        // Follows the same flow as postBaseByEntity but sends RequestParams and reports no status
        // code. A text-body failure sets isError, a JSON-body failure sets isFailure, and a setup
        // throw sets isException. isJson is not read. With no connection it reports isError at
        // once.
        if (HttpUtils.getNetworkState() == HttpUtils.NETWORN_NONE) {
            callBack.asyncHttpCallBack(true, false, false, null);
            return;
        }
        try {
            // Logs the URL and params before sending; null params are logged as the word null.
            if (inputParams != null) {
                LogUtils.i(TAG, "url:" + url + " params:" + inputParams.toString());
            } else {
                LogUtils.i(TAG, "url:" + url + " params:" + "null");
            }
            final String finalUrl = url;
            final RequestParams finalInputParams = inputParams;
            if (TextUtils.isEmpty(BaseApplication.token)) {
                BaseApplication.token = SharedPreferencesUtils.getInstance().getString("INFO_TOKEN", "");
            }
            // Replaces whatever Authorization header an earlier call, including a download with
            // its own token, left on the shared client.
            clients.addHeader("Authorization", "Bearer " + BaseApplication.token);
            clients.post(url, inputParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    LogUtils.i(TAG, "onSuccess--statusCode:" + statusCode + " headers:" + headers.toString() +
                            " response:" + response.toString());
                    if (headers.length > 8) {
                        Log.i("", headers[8].getValue());
                    }
                    callBack.asyncHttpCallBack(false, false, false, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);

                    String str = "";
                    if (throwable!=null){
                        str = throwable.toString();
                    }
                    String meg ="";
                    if (finalInputParams!=null){
                        meg = finalInputParams.toString();
                    }
                    MyLogHttp.uploading("FCS","error",""+statusCode, str, finalUrl,meg);
                    LogUtils.i(TAG, "onFailure1--statusCode:" + statusCode + " headers:" + headers.toString() +
                            " responseString:" + responseString.toString() + " throwable:" + throwable.toString());
                    // No status is passed on, so callers can tell the error kinds apart only by
                    // the flags.
                    callBack.asyncHttpCallBack(true, false, false, null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    String str = "";
                    if (throwable!=null){
                        str = throwable.toString();
                    }
                    String meg ="";
                    if (finalInputParams!=null){
                        meg = finalInputParams.toString();
                    }
                    MyLogHttp.uploading("FCS","error",""+statusCode,str, finalUrl,meg);
                    // The isFailure flag is what separates this outcome from the text-body case
                    // above.
                    callBack.asyncHttpCallBack(false, false, true, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A setup throw sets isException, the second flag of this callback.
            callBack.asyncHttpCallBack(false, true, false, null);
        }
    }

    /**
     * 服务器获取参数
     */
    public static void getByEntity(Context context, boolean isJson, String url, final RequestParams inputParams,
                                   final AsyncGoHttpCallBack callBack) {
        // GET counterpart that reports a status code. Both failure handlers set isFailure, so
        // isError is seen only in this no-connection case, where the status is 0. A setup throw
        // gives -1 with isException. isJson is not read.
        if (HttpUtils.getNetworkState() == HttpUtils.NETWORN_NONE) {
            callBack.asyncHttpCallBack(0, true, false, false, null);
            return;
        }
        try {
            // 设置 cookie store
            PersistentCookieStore store = new PersistentCookieStore(BaseApplication.getInstance());
            // A new PersistentCookieStore is built on each call and installed on the shared
            // client, so later POSTs through the same client use it as well.
            clients.setCookieStore(store);
            if (inputParams != null) {
                LogUtils.i(TAG, "url:" + url + " params:" + inputParams.toString());
            } else {
                LogUtils.i(TAG, "url:" + url + " params:" + "null");
            }
            final String finalUrl = url;
            final RequestParams finalInputParams = inputParams;
            if (TextUtils.isEmpty(BaseApplication.token)) {
                BaseApplication.token = SharedPreferencesUtils.getInstance().getString("INFO_TOKEN", "");
            }
            clients.addHeader("Authorization", "Bearer " + BaseApplication.token);
            // The params are sent as the query string of the GET, and the context is handed to the
            // library along with the request.
            clients.get(context, url, inputParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    LogUtils.i(TAG, "onSuccess--statusCode:" + statusCode + " headers:" + headers.toString() +
                            " response:" + response.toString());
                    if (headers.length > 8) {
                        Log.i("", headers[8].getValue());
                    }
                    callBack.asyncHttpCallBack(statusCode, false, false, false, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    LogUtils.i(TAG, "onFailure1--statusCode:" + statusCode + " headers:" + headers.toString() +
                            " responseString:" + responseString.toString() + " throwable:" + throwable.toString());

                    String str = "";
                    if (throwable!=null){
                        str = throwable.toString();
                    }
                    String meg ="";
                    if (finalInputParams!=null){
                        meg = finalInputParams.toString();
                    }
                    MyLogHttp.uploading("FCS","error",""+statusCode, str, finalUrl,meg);
                    // Uses the same flags as the JSON-body failure below, so the two failure kinds
                    // cannot be told apart for GET requests.
                    callBack.asyncHttpCallBack(statusCode, false, false, true, null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    String str = "";
                    if (throwable!=null){
                        str = throwable.toString();
                    }
                    String meg ="";
                    if (finalInputParams!=null){
                        meg = finalInputParams.toString();
                    }
                    MyLogHttp.uploading("FCS","error",""+statusCode, str, finalUrl,meg);
                    callBack.asyncHttpCallBack(statusCode, false, false, true, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // As in postBaseByEntity, a setup throw is reported with status -1 and isException.
            callBack.asyncHttpCallBack(-1, false, true, false, null);
        }
    }

    //异步下载文件
    public static void getdownByEntity(Context context, String url, String token, final AsyncDowHttpCallBack callBack) {
        // Downloads with the caller's token instead of BaseApplication.token. Because the header
        // is client-wide, that token stays on the shared client until another call replaces it. No
        // network check is made before sending.
        PersistentCookieStore store = new PersistentCookieStore(BaseApplication.getInstance());
        clients.setCookieStore(store);
        clients.addHeader("Authorization", "Bearer " + token);
        // Uses a plain AsyncHttpResponseHandler, so the body arrives as raw bytes and is not
        // parsed as JSON.
        clients.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (statusCode == 200) {
                    try {
                        // Each download gets a new name built from the current time in
                        // milliseconds, such as <millis>.xml under the /xml/ cache folder,
                        // whatever the content type is.
                        String path_r = SDcardUtils.getCachePath("/xml/") + System.currentTimeMillis() + ".xml";
                        FileOutputStream out = new FileOutputStream(path_r);
                        out.write(responseBody);
                        out.close();
                        // On success the callback receives 200 and the absolute cache path just
                        // written.
                        callBack.asyncHttpCallBack(statusCode, path_r);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A throw while opening or writing the file reports status 0 with an empty
                        // string as the path.
                        callBack.asyncHttpCallBack(0, "");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any network or HTTP failure reports status 0 with a null path, unlike the empty
                // path returned after a write error.
                callBack.asyncHttpCallBack(0, null);
            }
        });
    }
}
