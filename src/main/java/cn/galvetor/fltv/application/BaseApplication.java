/*
 * Keeps process-wide static state for the live-class module: the host Application, app
 * credentials, user identity and server addresses. Callers pass these in through setContext and
 * must then call initFltv. initFltv starts the LiveClassManager SDK with the stored Application,
 * fills HOST_TEXT and SOCKET_URL and selects the online environment. It then hands the stored
 * credentials and user identity to UserVerifyUtils along with the caller's IBribery. Because
 * everything is static, the last setContext call wins for the whole process.
 */
package cn.galvetor.fltv.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.galvetor.fltv.bugcollect.MyBugBean;
import cn.galvetor.fltv.impl.IBribery;
import cn.galvetor.fltv.utils.LogUtils;
import cn.galvetor.fltv.utils.UserVerifyUtils;

import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.utils.UrlConfig;

public class BaseApplication extends Application {

    /**
     * Both stay null until initFltv runs with a non-null application.
     */
    public static String SOCKET_URL;
    public static String HOST_TEXT;
    public static String token;
    public static String userId;
    public static String USER_AGENT = "myAgent";
    public static MyBugBean sMyBugBean = new MyBugBean();

    private static String baseAppId;
    private static String baseAppSecret;
    private static String baseName;
    private static String baseUid;
    private static String baseAvatar;

    public static String getBaseUid() {
        return baseUid;
    }

    public static void setBaseUid(String baseUid) {
        BaseApplication.baseUid = baseUid;
    }

    public static String getBaseAvatar() {
        return baseAvatar;
    }

    public static void setBaseAvatar(String baseAvatar) {
        BaseApplication.baseAvatar = baseAvatar;
    }

    /**
     * Set only by setContext, never by onCreate, so getInstance and getContext return null until
     * then.
     */
    public static Application mApplication;

    public static synchronized Application getInstance() {
        return mApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static Context getContext() {
        return mApplication;
    }

    /**
     * Must run before initFltv, which reads every value stored here.
     */
    public static void setContext(Application mApplication, String baseAppId, String baseAppSecret, String baseName, String uid, String avatar) {
        BaseApplication.mApplication = mApplication;
        BaseApplication.baseAppId = baseAppId;
        BaseApplication.baseAppSecret = baseAppSecret;
        BaseApplication.baseName = baseName;
        setBaseUid(uid);
        setBaseAvatar(avatar);
    }

    public static void initFltv(IBribery iBribery) {
        if (mApplication != null) {
            LiveClassManager.getInstance().initSDK(mApplication);
            Log.i("BaseApplication", "UrlConfigs.DEVELOP");
            HOST_TEXT = "https://realtime-tv.service.example/";
            SOCKET_URL = "https://realtime-socket.service.example";
            LiveClassManager.getInstance().setEnvironment(UrlConfig.ENVIRONMENT_VARIABLE.ONLINE);
            Log.i("LiveClass: ", "versionCode:" + LiveClassManager.getInstance().versionCode() + " versionName:" + LiveClassManager.getInstance().versionName());
        } else {
            // Without an application the SDK setup and server addresses are skipped, yet
            // verification below still runs with whatever was stored.
            LogUtils.i("BaseApplication", "mApplication == NULL");
        }
        UserVerifyUtils.verifyInfo(baseAppId, baseAppSecret, baseName, getBaseUid(), getBaseAvatar(), iBribery);
    }
}
