/*
 * Uploads collected log data as JSON through one shared asynchronous HTTP client. uploadFile posts
 * the body and returns at once, and the reply is handled later in the client's callbacks.
 * Whichever callback fires, a 200 status makes LogFileStorage delete the uploaded log file, while
 * any other code leaves it on disk.
 */
package cn.galvetor.fltv.bugcollect;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONObject;

public class HttpManager {
    private static final String TAG = "HttpManager";
    private static final int RESPONS_200 = 200;
    /**
     * One client serves every upload; the static block sets its 10-second timeouts and header
     * once, when the class loads.
     */
    private static com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
    public static String version = "3.0";
    static {
        client.setResponseTimeout(10 * 1000);// 10s
        client.setConnectTimeout(10 * 1000);// 10s
        client.addHeader("X-API-KEY", "YOUR_API_KEY");
    }

    /**
     * params must already be JSON text; it is sent as UTF-8 with an application/json content type,
     * and the handler keeps mContext to reach LogFileStorage.
     */
    public static void uploadFile(final Context mContext, String url, String params) throws Exception {
        StringEntity param = new StringEntity(params, "UTF-8");
        client.post(mContext, url, param, "application/json", new com.loopj.android.http.JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (statusCode == RESPONS_200) {
                    Log.d(TAG, "onSuccess-上传kibana成功");
                    LogFileStorage.getInstance(mContext).deleteUploadLogFile();
                } else {
                    Log.d(TAG, "onSuccess-上传失败");
                }

            }


            // The JSON handler can report failure while the status is 200, for example when the
            // body does not parse, so this and the next callback also treat 200 as a finished
            // upload.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (statusCode == RESPONS_200) {
                    Log.d(TAG, "onFailure1-上传kibana成功");
                    LogFileStorage.getInstance(mContext).deleteUploadLogFile();
                } else {
                    Log.d(TAG, "onSuccess-上传失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (statusCode == RESPONS_200) {
                    Log.d(TAG, "onFailure2-上传kibana成功");
                    LogFileStorage.getInstance(mContext).deleteUploadLogFile();
                } else {
                    Log.d(TAG, "onSuccess-上传失败");
                }
            }
        });
    }
}
