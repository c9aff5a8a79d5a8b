/*
 * Sends a recorded answer up in three chained asynchronous steps. The wav file is encoded to mp3,
 * the mp3 is uploaded through ALiYunUtils, and the returned remote path is posted to the app
 * server with the lesson, page and user ids. Each step starts only from the previous step's
 * success callback, and any failure is logged and ends the chain without telling the caller.
 */
package cn.galvetor.fltv.utils;

import android.text.TextUtils;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.impl.ALiYunCompleteListener;
import cn.galvetor.fltv.impl.ALiYunProgressListener;
import cn.galvetor.fltv.impl.EncodeCompleteListener;
import cn.galvetor.fltv.net.HttpCallBack;
import cn.galvetor.fltv.net.HttpUtils;

import com.loopj.android.http.RequestParams;

import java.io.File;

import org.json.JSONObject;

/**
 * 音频文件上传工具类
 */
public class UploadAudioUtils {
    private static UploadAudioUtils instance = null;

    private UploadAudioUtils(){}
    /**
     * Returns the shared instance, although the upload methods are static and do not need it.
     */
    public static UploadAudioUtils getInstance() {
        if(instance == null) {
            synchronized(UploadAudioUtils.class) {
                if(instance == null) {
                    instance = new UploadAudioUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 音频上传的接口
     */
    public static void uploadAudio(String fileName, final String tid, final String lessonId, final String userId) {
        LogUtils.d("fileName: " + fileName + "\tid: " + tid + "\tlessonId: " + lessonId);
        // An empty file name, tid or lesson id ends the call after logging, and nothing is
        // reported back.
        if(TextUtils.isEmpty(fileName) || TextUtils.isEmpty(tid) || TextUtils.isEmpty(lessonId)){
            LogUtils.d("音频上传参数异常！");
            return;
        }

        File file = new File(fileName);
        if (file.exists()){
            // wav 文件格式转换成 mp3 格式文件
            String mp3FileName = fileName.replace(".wav", ".mp3");
            // The mp3 path replaces every ".wav" in the name with ".mp3", so "/c/csops_5.wav"
            // becomes "/c/csops_5.mp3". The upload uses the path that the encoder reports.
            AudioEncodeUtils.getInstance().wavToMp3(fileName, mp3FileName, new EncodeCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String mp3Path) {
                    LogUtils.d(mp3Path);
                    if(isSuccess){
                        // mp3文件转换格式成功后，准备上传到阿里云服务器
                        uploadToALiYun(mp3Path, tid, lessonId, userId);
                    }
                }
            });
        } else {
            LogUtils.d("音频文件不存在！");
        }
    }

    /**
     * 上传音频文件到阿里云服务器，并将云端音频地址上传到服务器备份
     */
    private static void uploadToALiYun(final String mp3FileName, final String tid, final String lessonId, final String userId) {
        ALiYunUtils.getInstance().startUpLoad(mp3FileName, new ALiYunCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String path) {
                // Both the success flag and a non-empty remote path are needed before the server
                // is told.
                if(isSuccess && !TextUtils.isEmpty(path)){
                    SaveParamsToServer(path, tid, lessonId, userId);
                } else {
                    LogUtils.d("上传阿里云失败" + path);
                }
            }
        }, new ALiYunProgressListener() {
            /**
             * 音频上传进度回调显示
             */
            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Progress is only logged.
                LogUtils.d("上传阿里云进度：c: " + currentSize + "t: " + totalSize);
            }
        });
    }

    /**
     * 音频服务器路径保存到自己服务器，便于管理
     */
    private static void SaveParamsToServer(final String ossFile, final String tid, final String lessonId, final String userId) {
        RequestParams params = new RequestParams();
        params.put("lesson_id", lessonId);
        // tid is sent as the page field.
        params.put("page", tid);
        params.put("path", ossFile);
        params.put("user_id", userId);
        String url = BaseApplication.HOST_TEXT+"v1/client/lesson/add/data/path";
        HttpUtils.getInstance().serverHttpCallBack(null, 0,url, params,new HttpCallBack() {
            @Override
            public void onHttpCallBack(int code, JSONObject data) {
                // 1001 is the only code treated as success; other codes just choose a log message
                // based on whether data came back.
                if (code == 1001) {
                    LogUtils.d("上传服务器成功！");
                } else if(data != null){
                    LogUtils.d("上传服务器失败！data 异常！");
                } else {
                    LogUtils.d("上传服务器失败！data: null");
                }
            }
        });
    }
}
