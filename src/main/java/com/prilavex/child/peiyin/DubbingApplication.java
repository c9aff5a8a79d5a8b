/*
 * Sets up the application process and tracks whether the app is in the foreground or background.
 * onCreate stores the singleton and starts SDK setup only in the process whose name matches the
 * package name, read from /proc. The activity callbacks count started and stopped activities to
 * flip isBackground. On the first resume after that, the clipboard is checked for a marked in-app
 * address, which is cleared and then opened in a web view. Once privacy consent is stored, every
 * lifecycle event is also logged through FZLogger.
 */
package com.prilavex.child.peiyin;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.multidex.MultiDexApplication;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.BaseDelegate;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.logger.log.ActionLog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.util.ClipDataUtil;
import com.prilavex.child.peiyin.sdkinit.SDKInit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

@Keep
public class DubbingApplication extends MultiDexApplication {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = DubbingApplication.class.getSimpleName();
    /**
     * Assigned in onCreate, so getApplication returns null before the framework has created the
     * application.
     */
    public static DubbingApplication instance;

    /**
     * Set when lifecycleCount drops to zero or below and cleared on the next resume; both happen
     * only after privacy consent.
     */
    public boolean isBackground;
    /**
     * Started minus stopped activities; for example, A started (1), B started (2), A stopped (1),
     * B stopped (0) marks the app as in the background.
     */
    public int lifecycleCount;

    /**
     * finishAllActivity empties this list from its last entry to its first.
     */
    public List<Activity> activityStack = new ArrayList<>();
    public Activity mCurActivity;
    public boolean mCanShowPetSpace;
    //是否已加载剪切板数据
    public boolean mIsFirstClipDataLoaded = false;

    public static DubbingApplication getApplication() {
        return instance;
    }

    /**
     * 获取当前进程的名字，一般就是当前app的包名
     *
     * @return 返回进程的名字
     */
    public static String getCurrentProcessNameByFile() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34531, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // The cmdline file holds the process name; trim strips the trailing NUL padding along
            // with spaces.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // If readLine returns null, the NullPointerException is caught below like any other
            // read failure.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure falls back to the package name, so isMainProcess then reports true.
            return "com.prilavex.child.peiyin";
        }
    }

    public static boolean isMainProcess() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34530, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else {
            // Processes whose name carries a suffix after the package name do not match, so they
            // skip SDK setup.
            return "com.prilavex.child.peiyin".equals(getCurrentProcessNameByFile());
        }
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34529, new Class[0], Void.TYPE).isSupported) {
            // When a patch handles onCreate, nothing below runs, including super.onCreate and
            // setting instance.
            return;
        }
        super.onCreate();
        // Set before SDK setup so that code run from initNormalSdk can reach getApplication.
        instance = this;
        if (isMainProcess()) SDKInit.initNormalSdk();
    }

    public void initBaseActivityDelegate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces whatever activity delegate BaseDelegate's shared instance held before.
        BaseDelegate.getInstance().setActivityDelegate(new DubbingApplication$1(this));
    }

    public void registerActivityLifecycleCallbacks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Caches consent once it is true; while it is false, every callback reads the
            // preference again, so consent given later is picked up.
            public boolean privacyAgreed = false;

            public final boolean isPrivacyAgreed() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34546, new Class[0], Boolean.TYPE);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                if (!privacyAgreed) {
                    privacyAgreed = (boolean) PreferenceHelper.getInstance(instance).getWithUid(123, "splashPrivacyAgree", false);
                }
                return privacyAgreed;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 34547, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Logging errors are swallowed so that a lifecycle callback never throws into
                    // the framework.
                    if (isPrivacyAgreed()) browseLog("onActivityCreated", activity.getClass().getName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34548, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Counted before the consent check, so the count stays right even while logging is
                // off.
                lifecycleCount++;
                try {
                    if (isPrivacyAgreed()) browseLog("onActivityStarted", activity.getClass().getName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34549, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Records the resumed activity whether or not consent has been given.
                mCurActivity = activity;
                try {
                    if (isPrivacyAgreed()) {
                        // Only the first resume after going to the background reads the clipboard,
                        // and it clears the flag so later resumes skip that step.
                        if (isBackground) {
                            getClipString();
                            isBackground = false;
                            if (mIsFirstClipDataLoaded) {
                                // ClipDataUtil runs only after setIsFirstClipDataLoaded(true) has
                                // been called.
                                ClipDataUtil.checkClipData(activity);
                            }
                            FZLogger.writeLog(ActionLog.obtain(1, "进入前台", activity.getClass().getName()));
                        }
                        browseLog("onActivityResumed", activity.getClass().getName());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34550, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    if (isPrivacyAgreed()) browseLog("onActivityPaused", activity.getClass().getName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34551, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Paired with the increment in onActivityStarted; a zero or negative count means
                // no started activity is left.
                lifecycleCount--;
                try {
                    if (isPrivacyAgreed()) {
                        // Uses "<= 0" rather than "== 0", so a count that has gone below zero
                        // still marks the app as in the background.
                        if (lifecycleCount <= 0) {
                            isBackground = true;
                            FZLogger.writeLog(ActionLog.obtain(2, "退到后台", activity.getClass().getName()));
                        }
                        browseLog("onActivityStopped", activity.getClass().getName());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (PatchProxy.proxy(new Object[]{activity, outState}, this, changeQuickRedirect, false, 34552, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    if (isPrivacyAgreed())
                        browseLog("onActivitySaveInstanceState", activity.getClass().getName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 34553, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    if (isPrivacyAgreed())
                        browseLog("onActivityDestroyed", activity.getClass().getName());
                } catch (Exception e) {
                }
            }
        });
    }

    private void browseLog(String action, String remark) {
        if (PatchProxy.proxy(new Object[]{action, remark}, this, changeQuickRedirect, false, 34534, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every lifecycle entry is written with action type 3; foreground and background entries
        // use types 1 and 2.
        FZLogger.writeLog(ActionLog.obtain(3, action, remark));
    }

    public void finishAllActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (activityStack != null && activityStack.size() > 0) {
                // Walks from the end, so each remove(i) takes the last entry and leaves lower
                // indexes in place; one activity failing to finish does not stop the loop.
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    try {
                        activityStack.remove(i).finish();
                    } catch (Exception e) {
                    }
                }
                // The list should already be empty after the loop; clear() covers an exception
                // thrown partway through.
                activityStack.clear();
            }
        } catch (Exception e) {
        }
    }

    private void getClipString() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34536, new Class[0], Void.TYPE).isSupported)
            return;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns quietly if there is no clipboard service, no primary clip, or a first item with
        // no text.
        if (cmb == null) return;
        if (!cmb.hasPrimaryClip()) return;
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            if (clipData.getItemAt(0) == null) return;
            if (clipData.getItemAt(0).getText() == null) return;
            try {
                String string = clipData.getItemAt(0).getText().toString();
                if (FZUtils.isEmptyString(string)) return;
                //这个字符开头结尾包裹的是我们app内部跳转地址
                String PRE = "‡‡‡››";
                String SUF = "‹‹‡‡‡";
                // Only text wrapped in both markers counts; for a string of PRE, then a path, then
                // SUF, url becomes just that path.
                if (string.startsWith(PRE) && string.endsWith(SUF)) {
                    String url = string.substring(PRE.length(), string.length() - SUF.length());
                    // The clipboard is cleared before navigating, and if clearing fails the
                    // address is not opened, so the same text is not acted on twice.
                    if (clearClipboard()) {
                        GlobalRouter.getInstance().startWebViewActivity(url);
                    }
                }
            } catch (Exception e) {
                FZLogger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * 清空剪切板
     */
    private boolean clearClipboard() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34537, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = clipboardManager.getPrimaryClip();
                // Writes the current primary clip back, then setText(null) replaces it with empty
                // text.
                clipboardManager.setPrimaryClip(clipData);
                clipboardManager.setText(null);
                return true;
            } catch (Exception e) {
                CommonHelper.logException(e, CommonHelper.newBuilderOf("剪切板异常："), TAG);
                // Returning false stops getClipString from opening the address.
                return false;
            }
        }
        return false;
    }

    /**
     * Read and written by other code to allow the ClipDataUtil check in onActivityResumed.
     */
    public boolean getIsFirstClipDataLoaded() {
        return mIsFirstClipDataLoaded;
    }

    public void setIsFirstClipDataLoaded(boolean isFirstClipDataLoaded) {
        this.mIsFirstClipDataLoaded = isFirstClipDataLoaded;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public boolean isCanShowPetSpace() {
        return mCanShowPetSpace;
    }

    public void setCanShowPetSpace(boolean canShowPetSpace) {
        this.mCanShowPetSpace = canShowPetSpace;
    }
}
