/*
 * Sends error reports as JSON to a log server and keeps one unsent report in an app-private file
 * for a later retry. uploading fills the shared BaseApplication.sMyBugBean and serializes it. When
 * HttpUtils reports network state 0 it writes the report to the file; otherwise it posts the
 * report. Any post callback that sees status 200 calls send2YunSuccess, which reads the saved
 * file, posts its text and deletes the file on another 200. getUploadLogFile, saveLogFile2Internal
 * and deleteUploadLogFile each rebuild the same file name from getMid, so the three must stay in
 * step.
 */
package cn.galvetor.fltv.bugcollect;

import android.text.TextUtils;
import android.util.Log;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.net.HttpUtils;
import cn.galvetor.fltv.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class MyLogHttp {
    private static final String TAG = "MyLogHttp";
    //请求地址
    private static final String url = "http://log.example:82";
    //日志文件后缀名
    public static final String LOG_SUFFIX = ".log";
    //字符编码
    private static final String CHARSET = "UTF-8";
    //成功请求码
    private static final int RESPONS_200 = 200;
    /**
     * One asynchronous client is shared by both uploads. The static block below sets its 10-second
     * timeouts and the API-key header before any post can run.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setResponseTimeout(10000);
        client.setConnectTimeout(10000);
        client.addHeader("X-API-KEY", "YOUR_LOG_API_KEY");
    }

    /**
     * Delegates entirely to LogCollector.upload(true); nothing in this class's own retry file is
     * read or changed here.
     */
    public static void uploadLogFile() {
        Log.d(TAG, "error-:");
        LogCollector.upload(true);

    }

    /**
     * 只调用这个方法，来收集数据和上传日志
     *
     * @param module       模块
     * @param loglevel     日志级别
     * @param errorcode    错误名字
     * @param content      错误提示内容信息
     * @param requesturl   请求接口地址
     * @param requestquery 请求参数内容
     */
    public static synchronized void uploading(String module, String loglevel, String errorcode, String content, String requesturl, String requestquery) {
        // Each null or empty argument becomes the placeholder "无", so every field of the
        // serialized bean carries text; for example a null requesturl is sent as "无".
        module = TextUtils.isEmpty(module) ? "无" : module;
        loglevel = TextUtils.isEmpty(loglevel) ? "无" : loglevel;
        errorcode = TextUtils.isEmpty(errorcode) ? "无" : errorcode;
        content = TextUtils.isEmpty(content) ? "无" : content;
        requesturl = TextUtils.isEmpty(requesturl) ? "无" : requesturl;
        requestquery = TextUtils.isEmpty(requestquery) ? "无" : requestquery;
        // The loglevel written here is replaced two lines below by the caller's value, or by "无"
        // when the caller passed none.
        BaseApplication.sMyBugBean.loglevel = "error";
        BaseApplication.sMyBugBean.module = module;
        BaseApplication.sMyBugBean.loglevel = loglevel;
        BaseApplication.sMyBugBean.errorcode = errorcode;
        BaseApplication.sMyBugBean.content = content;
        // The timestamp is taken when the report is built, not when it finally reaches the server.
        BaseApplication.sMyBugBean.time = LogCollectorUtility.getCurrentTime();
        BaseApplication.sMyBugBean.requesturl = requesturl;
        BaseApplication.sMyBugBean.requestquery = requestquery;


        StringEntity entity;
        try {
            // Serializing inside this synchronized method keeps a second caller from refilling the
            // shared bean between filling and encoding. If encoding fails, the report is dropped
            // without being saved.
            String jsonObject = JSON.toJSONString(BaseApplication.sMyBugBean);
            Log.d(TAG, "logCollect:" + jsonObject);
            entity = new StringEntity(jsonObject, CHARSET);
            entity.setContentEncoding("utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
            return;
        }

        // State 0 is treated as offline. The report is written to the retry file, replacing any
        // earlier one, and nothing is posted.
        if (HttpUtils.getNetworkState() == 0) {
            Log.d(TAG, "uploading-网络异常保存错误日志到文件");
            saveLogFile2Internal(BaseApplication.sMyBugBean);

        } else {
            // The post returns at once and the handler runs later, so send2YunSuccess is called
            // after this method has returned and released its lock.
            client.post(null, url, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // Only status 200 counts as delivered. A delivered report also triggers the
                    // retry of any saved one.
                    if (statusCode == RESPONS_200) {
                        Log.d(TAG, "onSuccess-上传kibana成功");
                        send2YunSuccess();
                    } else {
                        Log.d(TAG, "onSuccess-上传kibana失败");
                    }
                    LogUtils.d(TAG, "onSuccess--statusCode:" + statusCode + " headers:" + headers.toString()
                            + " response:" + response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    LogUtils.d(TAG, "onFailure1--statusCode:" + statusCode + " headers:" + headers.toString()
                            + " responseString:" + responseString.toString()
                            + " throwable:" + throwable.toString());

                    // Status 200 can also arrive in a failure callback, for example when the body
                    // is not a JSON object. It is still counted as delivered.
                    if (statusCode == RESPONS_200) {
                        Log.d(TAG, "onFailure1-上传kibana成功");
                        send2YunSuccess();
                    } else {
                        Log.d(TAG, "onFailure1-上传kibana失败");
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // Same rule as the other failure callback: a 200 counts as delivered and
                    // starts the file retry.
                    if (statusCode == RESPONS_200) {
                        Log.d(TAG, "onFailure2-上传kibana成功");
                        send2YunSuccess();
                    } else {
                        Log.d(TAG, "onFailure2-上传失败");
                    }
                }
            });
        }

    }


    /**
     * 此处点对点调用网络发送，不经过网络管理类。
     * 上传之前保存在文件中的日志，成功后删除文件
     */
    public static void send2YunSuccess() {
        // No saved file means there is nothing to retry.
        File uploadingFile = getUploadLogFile();
        if (uploadingFile == null) {
            return;
        }

        String infoLog;
        try {
            // A read error and an empty file both end the retry and leave the file where it is.
            infoLog = readLogFile2Internal(uploadingFile);
            if (TextUtils.isEmpty(infoLog)) {
                Log.d(TAG, "读取infoLog文件为空");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "读取infoLog文件异常");
            return;
        }

        Log.d(TAG, "-文件-infoLog:" + infoLog);

        StringEntity entity;
        try {
            entity = new StringEntity(infoLog, CHARSET);
            entity.setContentEncoding("utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
            return;
        }

        // When offline, the retry is skipped and the file stays until the next successful upload
        // picks it up.
        if (HttpUtils.getNetworkState() == 0) {
            Log.d(TAG, "send2YunSuccess-文件-网络异常");
        } else {
            client.post(null, url, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The file is deleted only after a 200, so a failed retry keeps it for a later
                    // attempt.
                    if (statusCode == RESPONS_200) {
                        Log.d(TAG, "onSuccess-文件-上传kibana成功");
                        //删除文件
                        deleteUploadLogFile();
                    }
                    LogUtils.i(TAG, "onSuccess-文件-statusCode:" + statusCode + " headers:" + headers.toString() + " response:" + response.toString());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    LogUtils.i(TAG, "onFailure1-文件-statusCode:" + statusCode + " headers:" + headers.toString()
                            + " responseString:" + responseString.toString()
                            + " throwable:" + throwable.toString());

                    // A 200 delivered through this failure callback also counts, so the file is
                    // deleted here as well.
                    if (statusCode == RESPONS_200) {
                        Log.d(TAG, "onFailure1-文件-上传kibana成功");
                        //删除文件
                        deleteUploadLogFile();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if (statusCode == RESPONS_200) {
                        Log.d(TAG, "onFailure2-文件-上传kibana成功");
                        //删除文件
                        deleteUploadLogFile();
                    }
                }
            });
        }
    }

    /**
     * 保存日志文件到内部存储路径
     * 使用 getFilesDir()
     */
    private static boolean saveLogFile2Internal(MyBugBean bugBean) {
        // The file is opened in overwrite mode, so only the latest offline report is kept; two
        // offline reports in a row leave just the second. The method returns true only when the
        // write and the close both finished.
        boolean isSucc = false;
        //转换为json格式
        String infoLog = JSON.toJSONString(bugBean);
        try {
            //打开文件
            File folder = BaseApplication.mApplication.getFilesDir();
            // getFilesDir normally exists already; mkdirs covers the case where it does not.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            //获取要保存的文件名
            String fileName = LogCollectorUtility.getMid(BaseApplication.mApplication) + "_info" + LOG_SUFFIX;

            //创建文件
            File file = new File(folder, fileName);

            //打开文件输出流
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            //向记录文件中写入信息
            fileOutputStream.write(infoLog.getBytes(CHARSET));
            //关闭输出流
            fileOutputStream.close();

            isSucc = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "saveLogFile2Internal failed!");
        }
        return isSucc;
    }


    /**
     * 读取正要上传的日志文件
     *
     * @param file 日志文件
     * @return 文件内容（各行拼接）
     * @throws Exception 读取失败时
     */

    private static String readLogFile2Internal(File file) throws Exception {
        // Lines are joined without separators, so a JSON body stored across several lines is sent
        // as one line. The caller treats an empty result as nothing to send.
        StringBuilder result = new StringBuilder();
        try {
            InputStreamReader fileInputStream = new InputStreamReader(new FileInputStream(file), CHARSET);
            BufferedReader bufferedReader = new BufferedReader(fileInputStream);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, so send2YunSuccess can log it and stop.
            throw e;
        }
        return result.toString();
    }


    /**
     * 获得上传文件，不存在时返回null
     *
     * @return 日志文件或null
     */
    private static File getUploadLogFile() {

        //文件夹
        File folder = BaseApplication.mApplication.getFilesDir();

        //获取要保存的文件名
        String fileName = LogCollectorUtility.getMid(BaseApplication.mApplication) + "_info" + LOG_SUFFIX;

        //创建文件
        File file = new File(folder, fileName);

        // Returns null when no report has been saved, which send2YunSuccess reads as nothing to
        // retry.
        if (!file.exists()) {
            return null;
        }

        return file;
    }

    /**
     * 删除单个文件
     *
     * @return true if this file was deleted, false otherwise
     */
    private static boolean deleteUploadLogFile() {
        //文件夹
        File folder = BaseApplication.mApplication.getFilesDir();

        //获取要保存的文件名
        String fileName = LogCollectorUtility.getMid(BaseApplication.mApplication) + "_info" + LOG_SUFFIX;

        //创建文件
        File file = new File(folder, fileName);
        // Returns false when the file is already gone; the callers ignore the result.
        return file.delete();
    }
}
