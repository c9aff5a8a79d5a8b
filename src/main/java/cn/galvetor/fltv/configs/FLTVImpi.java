/*
 * Static entry points for the live-class SDK: initialization, debug logging, socket control and
 * joining a class. Each call forwards to BaseApplication, LogUtils or LITVModel. joinLiveList
 * checks the caller's map before asking LITVModel for servers; if the check fails, it reports the
 * first problem through IBribery.onProgress. The singleton instance holds no state, and every
 * operation is a static method.
 */
package cn.galvetor.fltv.configs;

import android.app.Activity;
import android.app.Application;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.impl.IBack;
import cn.galvetor.fltv.impl.IBribery;
import cn.galvetor.fltv.utils.LogUtils;

import java.util.Map;

/**
 * <p>
 * 直播接口
 */

public class FLTVImpi {
    /**
     * 单例模式
     */
    private static FLTVImpi instance = null;

    private FLTVImpi() {
    }

    /**
     * 填写单例实例对象方法 getInstance();
     */
    public static FLTVImpi getInstance() {
        // Double-checked creation, so only the first callers need to take the class lock.
        if (instance == null) {
            synchronized (FLTVImpi.class) {
                if (instance == null) {
                    instance = new FLTVImpi();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化SDK，把参数交给 BaseApplication.setContext
     */
    public static void initSDK(Application mApplication, long attenddate, String attendkey, String attendaddress,
                               long userId, String token) {
        // The numeric date and user id are passed on as decimal strings; for example userId 42
        // becomes "42".
        BaseApplication.setContext(mApplication, String.valueOf(attenddate), attendkey, attendaddress,
                String.valueOf(userId), token);
    }


    /**
     * 设置观察者
     */
    public static void setEnvironment(IBribery mIRobert) {
        BaseApplication.initFltv(mIRobert);
    }

    /**
     * SDK 调试日志开关
     */
    public static void setDebugEnable(boolean debugable) {
        LogUtils.setDebugEnable(debugable);
    }


    /**
     * 连接Socket
     */

    public static void getSocket(long id, IBack iBack, String token) {
        // Connection and teardown are handled by LITVModel's single instance; the callback and
        // token are passed with the connect call.
        LITVModel.getInstance().connectedSocketIO(id, iBack, token);
    }

    public static void getSocketDestroy() {
        LITVModel.getInstance().disconnectedSocketIo();
    }

    /**
     * 销毁直播课堂
     */
    public static void getdestroyLiveClass() {
        LITVModel.getInstance().destoryLiveClass();
    }


    /**
     * 预加载 直播地址
     */
    public static void joinLiveList(Activity mActivity, Map<String, Object> map, IBribery iBribery) {
        // A null activity is reported as the text "Context = Null" instead of throwing. The map
        // must be non-null, since both checks call map.get.
        if (mActivity != null) {
            if (ismap(map)) {
                LITVModel.getInstance().getserves(mActivity, map, iBribery);
            } else {
                // When any value is missing, no servers are requested; the callback gets a message
                // naming the first empty key.
                iBribery.onProgress(getmapkey(map));
            }
        } else {
            iBribery.onProgress("Context = Null");
        }

    }

    /**
     * 检查map中必需的key是否都有值
     */
    private static boolean ismap(Map<String, Object> map) {
        // True only when all 17 required keys hold a value as judged by isEmpty. For example,
        // userId = 0L passes but userId = "" fails.
        return !(isEmpty(map.get("userName")) || isEmpty(map.get("userId")) || isEmpty(map.get("userAvatar")) ||
                isEmpty(map.get("token")) || isEmpty(map.get("lessonId")) || isEmpty(map.get("teacherName")) ||
                isEmpty(map.get("teacherId")) || isEmpty(map.get("teacherAvatar")) || isEmpty(map.get("initPage")) ||
                isEmpty(map.get("classTitle")) || isEmpty(map.get("defaultDocOnClassEnded")) || isEmpty(map.get("duration")) ||
                isEmpty(map.get("status")) || isEmpty(map.get("actual_start_time")) || isEmpty(map.get("actual_end_time")) ||
                isEmpty(map.get("start_time")) || isEmpty(map.get("end_time")));
    }

    /**
     * 详细数据异常提示：返回第一个为空的key
     */
    private static String getmapkey(Map<String, Object> map) {
        // Checks the keys in the same order as ismap and returns the message for the first empty
        // one. For example, with token and classTitle both empty it returns "token = NULL". The
        // fallback text applies only when no key is empty. The two key lists must be changed
        // together.
        return isEmpty(map.get("userName")) ? "userName = NULL" :
                isEmpty(map.get("userId")) ? "userId = NULL" :
                        isEmpty(map.get("userAvatar")) ? "userAvatar = NULL" :
                                isEmpty(map.get("token")) ? "token = NULL" :
                                        isEmpty(map.get("lessonId")) ? "lissonId = NULL" :
                                                isEmpty(map.get("teacherName")) ? "teacherName = NULL" :
                                                        isEmpty(map.get("teacherId")) ? "teacherId = NULL" :
                                                                isEmpty(map.get("teacherAvatar")) ? "teacherAvatar = NULL" :
                                                                        isEmpty(map.get("initPage")) ? "initPage = NULL" :
                                                                                isEmpty(map.get("classTitle")) ? "classTitle = NULL" :
                                                                                        isEmpty(map.get("defaultDocOnClassEnded")) ? "defaultDocOnClassEnded = NULL" :
                                                                                                isEmpty(map.get("duration")) ? "duration = NULL" :
                                                                                                        isEmpty(map.get("status")) ? "status = NULL" :
                                                                                                                isEmpty(map.get("actual_start_time")) ? "actual_start_time = NULL" :
                                                                                                                        isEmpty(map.get("actual_end_time")) ? "actual_end_time = NULL" :
                                                                                                                                isEmpty(map.get("start_time")) ? "start_time = NULL" :
                                                                                                                                        isEmpty(map.get("end_time")) ? "end_time = NULL" :
                                                                                                                                                "数据异常";
    }


    /**
     * 入参时map对应key是否为Null或空字符串;
     */
    public static boolean isEmpty(Object o) {
        // Only null and the exact empty String count as empty; a string of spaces or any
        // non-String object counts as present.
        return o == null || "".equals(o);
    }

    /**
     * 获取版本版本号
     */
    public static int versionCode() {
        // Returns a fixed constant; it is not read from the build.
        return 20171024;
    }

    /**
     * 获取版本名称
     */
    public static String versionName() {
        return "1.0.1 (Alpha:)20171024";
    }

}
