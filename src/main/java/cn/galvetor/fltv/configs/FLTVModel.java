/*
 * Prepares data for the live class. A singleton can read a local file as text, and a static call
 * asks the server to enter a lesson before LITVModel opens the live room. The server's reply code
 * decides whether the room is entered or the code and body are handed back to IBribery.
 */
package cn.galvetor.fltv.configs;

import android.app.Activity;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.impl.IBribery;
import cn.galvetor.fltv.net.HttpCallBack;
import cn.galvetor.fltv.net.HttpUtils;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.util.EncodingUtils;

import io.socket.client.Socket;

import java.io.FileInputStream;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>
 * <p>
 * 把获取到的数据进行预处理
 */

public class FLTVModel {
    /**
     * 单例模式
     */
    private static FLTVModel instance = null;
    /**
     * socket 连接
     */

    private Socket socket;

    private FLTVModel() {


    }

    /**
     * 填写单例实例对象方法 getInstance();
     */
    public static FLTVModel getInstance() {
        if (instance == null) {
            synchronized (FLTVModel.class) {
                if (instance == null) {
                    instance = new FLTVModel();
                }
            }
        }
        return instance;
    }


    /**
     * 读取本地文件内容
     */
    public String readFileSdcardFile(String fileName) {
        String res = "";
        try {
            FileInputStream fin = new FileInputStream(fileName);
            // The buffer is sized from available() and the bytes are decoded as UTF-8. Any
            // exception is printed and the empty default is returned.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Shared static flag; this class only clears it, each time the enter request answers, whatever
     * the outcome.
     */
    static boolean liveInIsClick;

    /**
     * 加载直播间数据
     */
    public static void loadEnterClassRoomToMyServer(final Activity mActivity, final Map<String, Object> map, final IBribery iBribery) {
        RequestParams params = new RequestParams();
        // Only lessonId from the caller's map goes into the request.
        params.put("lesson_id", map.get("lessonId"));
        HttpUtils.getInstance().serverHttpCallBack(mActivity, 0, BaseApplication.HOST_TEXT + "v1/client/lesson/enter", params, new HttpCallBack() {
            @Override
            public void onHttpCallBack(int reqCode, JSONObject mObject) {
                liveInIsClick = false;
                // Code 1001 lets the live room open through LITVModel.enterLive. Any other code is
                // passed, with its JSON body, to iBribery.shitData.
                if (reqCode == 1001) {
                    LITVModel.enterLive(mActivity, map, iBribery);
                } else {
                    iBribery.shitData(reqCode, mObject);
                }
            }
        });


    }

}
