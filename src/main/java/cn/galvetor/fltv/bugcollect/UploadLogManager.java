/*
 * Runs log-file uploads one at a time on a private background thread. The single instance keeps
 * the application context and starts a HandlerThread once. uploadLogFile records the target url,
 * binds a handler to that thread's looper and posts one message unless an upload is already under
 * way. The handler reads the file found by LogFileStorage, hands its raw text to
 * HttpManager.uploadFile, and clears isRunning on every exit path.
 */
package cn.galvetor.fltv.bugcollect;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.File;

public class UploadLogManager {

    private static final String TAG = UploadLogManager.class.getName();
    private String url;
    private MyBugBean params;
    /**
     * Set on the caller's thread and cleared on the handler thread, hence volatile. While it is
     * true, further calls post nothing.
     */
    private volatile boolean isRunning = false;
    private static UploadLogManager sInstance;
    private Context mContext;
    private HandlerThread mHandlerThread;
    private volatile Looper mLooper;
    private static volatile MyHandler mHandler;

    private UploadLogManager(Context context) {
        // Keeping the application context avoids holding an Activity for the life of the
        // singleton.
        mContext = context.getApplicationContext();

        mHandlerThread = new HandlerThread(TAG + ":HandlerThread");
        mHandlerThread.start();
    }


    public synchronized static UploadLogManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UploadLogManager(context);
        }

        return sInstance;
    }

    public void uploadLogFile(String url, MyBugBean params) {
        this.url = url;
        this.params = params;

        // getLooper waits until the thread has prepared its looper, so the handler is never bound
        // to a null looper.
        mLooper = mHandlerThread.getLooper();
        mHandler = new MyHandler(mLooper);

        if (mHandlerThread != null && !isRunning) {
            isRunning = true;
            mHandler.sendMessage(mHandler.obtainMessage());
        }
    }



    private final class MyHandler extends Handler {


        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            File uploadingFile = LogFileStorage.getInstance(mContext).getUploadLogFile();
            if (uploadingFile == null) {
                isRunning = false;
                return;
            }

            try {

                String infoLog;
                try {
                    infoLog = LogFileStorage.getInstance(mContext).readLogFile2Internal(uploadingFile);
                    if (TextUtils.isEmpty(infoLog)) {
                        isRunning = false;
                        return;
                    }
                    // The parsed bean is only logged; the upload sends the file text exactly as it
                    // was read.
                    MyBugBean jsonObject = JSON.parseObject(infoLog, MyBugBean.class);
                    Log.d(TAG, "jsonObject:" + jsonObject);
                    Log.d(TAG, "ss:" + jsonObject.logger + " type:" + jsonObject.type);

                    HttpManager.uploadFile(mContext, url, infoLog);

                } catch (Exception e) {
                    Log.d(TAG, "e:"+e.toString());
                    e.printStackTrace();

                }

            } finally {

                // Runs after the empty-file return and after any exception, so a failed upload
                // does not block the next call.
                isRunning = false;
            }
        }
    }


}
