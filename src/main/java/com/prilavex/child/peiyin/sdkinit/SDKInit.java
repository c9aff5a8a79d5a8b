package com.prilavex.child.peiyin.sdkinit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.main.view.SplashPrivacyProtectDialog;
import com.fz.childdubbing.thirdParty.bugly.BuglySDK;
import com.fz.childdubbing.thirdParty.bugtags.BugtagsSDK;
import com.fz.childdubbing.thirdParty.push.FZPush;
import com.fz.childdubbing.thirdParty.robust.RobustSDK;
import com.fz.childdubbing.utils.FZLog;
import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studypark.utils.ParkPreferenceHelper;
import com.fz.lib.childbase.ChildBase;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.net.FZNetManager;
import com.fz.lib.permission.FZPermissionConfig;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.web.FZWebSDK;
import com.liulishuo.filedownloader.FileDownloader;
import com.prilavex.child.peiyin.DubbingApplication;
import com.prilavex.child.peiyin.notify.ChildNotificationHandler;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The app's start in stages.
 * <ul>
 * <li>{@link #initNormalSdk()} (Application.onCreate, main process): what works on the device only
 * and sends nothing anywhere: the activity hooks, preferences, local databases, ARouter, the
 * permission helper.</li>
 * <li>{@link #initDangerSdkSFirstStep()} (splash): waits for the privacy agreement (the
 * "splashPrivacyAgree" preference, asked for with SplashPrivacyProtectDialog); once it is given,
 * runs the first step of the SDKs that read device or user data and posts
 * {@link SDKInitEvent}.</li>
 * <li>{@link #initDangerSdkSecondStep()} (splash): the second step, after the first.</li>
 * <li>{@link #initDangerSdk(int)} (splash, when it goes on): the SDKs of the given level.</li>
 * </ul>
 * Each SDK starts in its own try, so one that fails doesn't stop the start.
 */
public class SDKInit {
    public static final String TAG = "SDKInit";
    /** Uid under which the privacy agreement is stored (shared by all users). */
    public static final int PRIVACY_UID = 123;
    public static final String KEY_PRIVACY_AGREE = "splashPrivacyAgree";

    public static boolean dangerSdkFirstStepDone;
    public static boolean dangerSdkSecondStepDone;
    /** The second step was asked for before the first step could run: it runs right after it. */
    public static boolean dangerSdkSecondStepWaiting;
    /** Highest level that initDangerSdk has run. */
    public static int dangerSdkLevel;
    public static SplashPrivacyProtectDialog privacyDialog;
    /** The activity created last, for the prompt when the activity stack is not kept. */
    public static WeakReference<Activity> lastCreatedActivity;

    /**
     * Called once by each Application.onCreate (once per process); the stages start over with it.
     */
    public static void initNormalSdk() {
        dangerSdkFirstStepDone = false;
        dangerSdkSecondStepDone = false;
        dangerSdkSecondStepWaiting = false;
        dangerSdkLevel = 0;
        privacyDialog = null;
        lastCreatedActivity = null;
        DubbingApplication application = DubbingApplication.getApplication();
        // first: ChildConstants reads the manifest's settings (the API address) through ChildBase
        ChildBase.init(application);
        application.initBaseActivityDelegate();
        application.registerActivityLifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(new LastActivityTracker());

        PreferenceHelper.getInstance(application);
        com.fz.childdubbing.PreferenceHelper.getInstance().init(application);
        com.fz.module.main.PreferenceHelper.instance.init(application);
        ParkPreferenceHelper.init(application);
        com.fz.childmodule.picbook.PicBookSDK.getInstance().init(application);
        com.fz.childmodule.stage.StageModule.getInstance().init(application);
        StudyNavigationProviderManager.init(application);
        BroadCastReceiverUtil.init(application);
        DubApplication.getInstance().context = application;
        FZNetManager.getInstance().context = application;
        FZWebSDK.getInstance().application = application;
        FZMediaSDK.getInstance().application = application;
        Notifier.getInstance().context = application;
        Notifier.getInstance().handler = new ChildNotificationHandler(application);
        FileDownloader.setup(application);

        if (!ChildConstants.IS_RELEASE) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);

        try {
            ModuleLoginManager.getInstance().init(application);
        } catch (Exception e) {
            FZLogger.error(TAG, "login module: " + e.getMessage());
        }
        try {
            MineProviderManager.init(application);
        } catch (Exception e) {
            FZLogger.error(TAG, "mine databases: " + e.getMessage());
        }
        try {
            com.fz.module.main.ProviderManager.initDatabase(application);
        } catch (Exception e) {
            FZLogger.error(TAG, "home database: " + e.getMessage());
        }

        FZPermissionConfig.Builder builder = new FZPermissionConfig.Builder();
        builder.application = application;
        builder.appName = String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
        builder.showDialog = true;
        builder.deniedRequestListener = new SDKInit$1();
        FZPermissionSDK.config = new FZPermissionConfig(builder);
    }

    public static boolean isPrivacyAgreed() {
        return (boolean) PreferenceHelper.getInstance(DubbingApplication.getApplication())
                .getWithUid(PRIVACY_UID, KEY_PRIVACY_AGREE, false);
    }

    /**
     * Runs the first step at once when the agreement is stored; else shows the privacy prompt over
     * the current activity and runs it when the user agrees. Declining leaves the app.
     */
    public static void initDangerSdkSFirstStep() {
        if (dangerSdkFirstStepDone) {
            return;
        }
        if (isPrivacyAgreed()) {
            runFirstStep();
            return;
        }
        if (privacyDialog != null && privacyDialog.isShowing()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity == null) {
            return;
        }
        privacyDialog = new SplashPrivacyProtectDialog(activity);
        privacyDialog.setCancelable(false);
        privacyDialog.setOnDialogClickListener(new PrivacyClickListener(activity));
        privacyDialog.show();
    }

    /**
     * The second step follows the first: asked for before the agreement, it waits for it.
     */
    public static void initDangerSdkSecondStep() {
        if (dangerSdkSecondStepDone) {
            return;
        }
        if (!dangerSdkFirstStepDone) {
            dangerSdkSecondStepWaiting = true;
            return;
        }
        dangerSdkSecondStepDone = true;
        dangerSdkSecondStepWaiting = false;
        DubbingApplication application = DubbingApplication.getApplication();
        try {
            BuglySDK.init(application);
        } catch (Exception e) {
            FZLogger.error(TAG, "bugly: " + e.getMessage());
        }
        try {
            BugtagsSDK.init(application, ChildConstants.IS_RELEASE);
        } catch (Exception e) {
            FZLogger.error(TAG, "bugtags: " + e.getMessage());
        }
    }

    /**
     * SDKs by level, each level once and only after the agreement: level 1 (the splash going on):
     * push and the hot-patch check.
     */
    public static void initDangerSdk(int level) {
        if (!dangerSdkFirstStepDone || level <= dangerSdkLevel) {
            return;
        }
        dangerSdkLevel = level;
        DubbingApplication application = DubbingApplication.getApplication();
        if (level >= 1) {
            try {
                FZPush.init(application);
            } catch (Exception e) {
                FZLogger.error(TAG, "push: " + e.getMessage());
            }
            try {
                RobustSDK.startExec();
            } catch (Exception e) {
                FZLogger.error(TAG, "robust: " + e.getMessage());
            }
        }
    }

    private static void runFirstStep() {
        dangerSdkFirstStepDone = true;
        DubbingApplication application = DubbingApplication.getApplication();
        try {
            FZLog.init(application, !ChildConstants.IS_RELEASE);
        } catch (Exception e) {
            FZLogger.error(TAG, "logger: " + e.getMessage());
        }
        if (dangerSdkSecondStepWaiting) {
            initDangerSdkSecondStep();
        }
        EventBus.getDefault().post(new SDKInitEvent(true));
    }

    /** The activity on top: the last one the base activity put on the application's stack. */
    private static Activity currentActivity() {
        DubbingApplication application = DubbingApplication.getApplication();
        List<Activity> stack = application.activityStack;
        if (stack != null && !stack.isEmpty()) {
            return stack.get(stack.size() - 1);
        }
        if (lastCreatedActivity != null && lastCreatedActivity.get() != null) {
            return lastCreatedActivity.get();
        }
        return application.mCurActivity;
    }

    /** Keeps the activity created last. */
    public static class LastActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            lastCreatedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (lastCreatedActivity != null && lastCreatedActivity.get() == activity) {
                lastCreatedActivity = null;
            }
        }
    }

    /**
     * Agreeing stores the agreement and lets the start go on; declining closes the app's
     * activities, as withdrawing the agreement does (Action101).
     */
    public static class PrivacyClickListener implements SimpleDialog.OnDialogClickListener {
        public final Activity activity;

        public PrivacyClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirmClick(View view) {
            privacyDialog = null;
            PreferenceHelper.getInstance(DubbingApplication.getApplication())
                    .putWithUid(PRIVACY_UID, KEY_PRIVACY_AGREE, true);
            runFirstStep();
        }

        @Override
        public void onCancelClick(View view) {
            privacyDialog = null;
            activity.finish();
            DubbingApplication.getApplication().finishAllActivity();
        }
    }
}
