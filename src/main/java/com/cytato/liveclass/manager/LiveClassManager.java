/*
 * Holds the process-wide state of one live class session behind a lazily created singleton: the
 * application context, the live activity, and the join, SDK, document, group and evaluator data,
 * each set and read through plain accessors. initSDK must run before anything that needs the
 * context. It stores the application context and then initialises the API manager, the request
 * manager, the image loaders and the logger, in that order. getToken reads through the stored join
 * info, and destoryLiveClass finishes whatever activity setLiveActivity last stored.
 */
package com.cytato.liveclass.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.logging.core.ChooseGradeUnbinder;
import com.logging.core.LogConfig;
import com.logging.core.Logger;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.cytato.liveclass.entity.GroupMsg;
import com.cytato.liveclass.entity.OnlineDocInfo;
import com.cytato.liveclass.entity.SDKInfo;
import com.cytato.liveclass.entity.UploadLogFileInfo;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.listener.WCRSpeechEvaluator;
import com.cytato.liveclass.utils.LogImpl;
import com.cytato.liveclass.utils.LogUtils;
import com.cytato.liveclass.utils.UrlConfig;

public class LiveClassManager {
    /**
     * 磁盘的缓存的图片大小
     */
    private static int DISK_IMAGECACHE_SIZE = 10 * 1024 * 1024;

    /**
     * 图片的输出格式
     */
    private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;

    /**
     * 图片输出的质量
     */
    private static int DISK_IMAGECACHE_QUALITY = 100;

    private static LiveClassManager sInstance = null;
    /**
     * Application context, set only by initSDK and null until it runs; getContext and
     * appversionName depend on it.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setLiveActivity(Activity liveActivity) {
        this.liveActivity = liveActivity;
    }

    private Activity liveActivity;

    private LiveClassManager() {
    }

    /**
     * The second null check runs under the class lock, so two threads racing past the first check
     * still create only one instance.
     */
    public static LiveClassManager getInstance() {
        if (sInstance == null) {
            synchronized (LiveClassManager.class) {
                if (sInstance == null)
                    sInstance = new LiveClassManager();
            }
        }
        return sInstance;
    }

    public UploadLogFileInfo getUploadLogFileInfo() {
        return uploadLogFileInfo;
    }

    public void setUploadLogFileInfo(final UploadLogFileInfo uploadLogFileInfo) {
        this.uploadLogFileInfo = uploadLogFileInfo;
    }

    private UploadLogFileInfo uploadLogFileInfo;

    /**
     * Writes UrlConfig's static environment before calling RELOAD, so the reload sees the new
     * value; this affects every user of UrlConfig.
     */
    public void setEnvironment(UrlConfig.ENVIRONMENT_VARIABLE environment) {
        UrlConfig.environment = environment;
        UrlConfig.RELOAD();
    }

    /**
     * Fixed string, independent of any installed package's version.
     */
    public String versionName() {
        return "2.2.1";
    }

    /**
     * Reads the version of the fixed package "com.cytato.demo", not of the host app; returns
     * "" when that package is not installed. Needs initSDK first, or context is null.
     */
    public String appversionName() {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo("com.cytato.demo", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null ? info.versionName : "";
    }


    /**
     * Fixed code, returned without consulting the package manager.
     */
    public int versionCode() {
        return 1801232010;
    }

    /**
     * Sets up two image caches. ImageCacheManager gets a 10 MiB PNG disk cache at quality 100
     * under the package code path. ImageLoader's global instance gets a 50 MiB disk cache with
     * MD5-named files, threads two steps below normal priority and LIFO order, so the most
     * recently requested image loads first.
     */
    public static void initImageLoader(Context context) {
        ImageCacheManager.getInstance().init(context, context.getPackageCodePath(), DISK_IMAGECACHE_SIZE, DISK_IMAGECACHE_COMPRESS_FORMAT, DISK_IMAGECACHE_QUALITY, ImageCacheManager.CacheType.DISK);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * 对SDK进行初始化
     *
     * @param context 初始化SDK时候传递过来的上下文环境
     * @return 对LiveClassManager的引用
     */
    public LiveClassManager initSDK(Context context) {
        // Keeps the application context, not the caller's, so an activity passed in is not
        // retained by this singleton; every later step uses this stored context.
        this.context = context.getApplicationContext();
        ZegoApiManager.getInstance().initSDK(this.context);
        RequestManager.init(this.context);
        initImageLoader(this.context);
        // Log lines show thread info and two method frames at an offset of five, under the tag
        // LIVECLASS_LOG.
        LogConfig logConfig = LogConfig.newBuilder()
                .setShowThreadInfo(true)
                .setMethodCount(2).setMethodOffset(5)
                .setTag("LIVECLASS_LOG").build();
        Logger.init(new ChooseGradeUnbinder(logConfig));
        return this;
    }

    /**
     * 销毁直播间
     */
    public void destoryLiveClass() {
        // Requires setLiveActivity since the last call, or this throws; clearing the field stops
        // the singleton holding the finished activity.
        liveActivity.finish();
        liveActivity = null;
    }

    /**
     * 释放SDK占有的资源
     */
    public void releaseSDK() {
        ((LogImpl) LogUtils.getInstance().getLogger()).close();
    }

    public SDKInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(SDKInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    private SDKInfo sdkInfo;

    public WCRClassJoinInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(WCRClassJoinInfo classInfo) {
        this.classInfo = classInfo;
    }

    /**
     * Join info for the current class; getToken reads it here, and OnlineDocManager reads it for
     * the user, class and teacher ids.
     */
    private WCRClassJoinInfo classInfo;

    /**
     * Falls back to an empty string when no join info or no user is set.
     */
    public String getToken() {
        if (classInfo != null && classInfo.getUser() != null) {
            return classInfo.getUser().getUserToken();
        } else {
            return "";
        }
    }

    public OnlineDocInfo getDocInfo() {
        return docInfo;
    }

    public void setDocInfo(OnlineDocInfo docInfo) {
        this.docInfo = docInfo;
    }

    private OnlineDocInfo docInfo;

    public GroupMsg getGroupMsg() {
        return groupMsg;
    }

    public void setGroupMsg(GroupMsg groupMsg) {
        this.groupMsg = groupMsg;
    }

    private GroupMsg groupMsg;

    public WCRSpeechEvaluator getSpeechEvaluator() {
        return speechEvaluator;
    }

    public void setSpeechEvaluator(WCRSpeechEvaluator speechEvaluator) {
        this.speechEvaluator = speechEvaluator;
    }

    private WCRSpeechEvaluator speechEvaluator;
}
