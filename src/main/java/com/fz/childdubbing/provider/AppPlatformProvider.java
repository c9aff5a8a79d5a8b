/*
 * Answers platform queries for shared modules by delegating to the DubbingApplication singleton,
 * PreferenceHelper and the login provider held by ProviderManager. It is registered with ARouter
 * under the path in its @Route annotation, so other modules reach it through the IPlatformProvider
 * interface. Most methods first pass their arguments to Robust's PatchProxy with a fixed
 * per-method number. If the result reports isSupported, that result is returned and the local body
 * is skipped. init and location do nothing, and the app name and icon are constants.
 */
package com.fz.childdubbing.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.arthenica.mobileffmpeg.R;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.service.data.ILocationListener;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Route(path = "/globalprovider/iplatformprovider")
public class AppPlatformProvider implements IPlatformProvider {
    public static final String TAG = "AppPlatformProvider";
    /**
     * Static handle passed into every PatchProxy call in this class; the isSupported answer from
     * each call decides whether that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public Application getApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Application.class);
        if (proxy.isSupported) {
            return (Application) proxy.result;
        }
        return DubbingApplication.getApplication();
    }

    @Override
    public Activity getCurActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 255, new Class[0], Activity.class);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        // The activity recorded as current on the application is preferred, and a destroyed one is
        // treated as absent, so every non-null return is an activity that is not destroyed.
        Activity mCurActivity = DubbingApplication.getApplication().mCurActivity;
        if (mCurActivity != null && !mCurActivity.isDestroyed()) {
            return mCurActivity;
        }
        // If that fails, the method falls back to activityStack; a null or empty list gives null.
        List<Activity> list = DubbingApplication.getApplication().activityStack;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The loop walks from the last entry downward and returns the first non-null activity that
        // is not destroyed; the condition size > 0 stops before index 0. For example, with entries
        // [A, B, C] and C destroyed it returns B, and if only the entry at index 0 is live it
        // returns null.
        for (int size = list.size() - 1; size > 0; size--) {
            Activity activity = list.get(size);
            if (activity != null && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void showLoginDialog(String dialogContent) {
        if (PatchProxy.proxy(new Object[]{dialogContent}, this, changeQuickRedirect, false, 256, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates to the login provider stored on ProviderManager; if that field is null, this
        // line throws NullPointerException.
        ProviderManager.getInstance().mLoginProvider.showLoginDialog(dialogContent);
    }

    @Override
    public void location(ILocationListener listener) {
    }

    @Override
    public String getArea() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Area, coordinates and client IP are read from PreferenceHelper, so they reflect whatever
        // was last stored there; location() in this class stores nothing.
        return PreferenceHelper.getInstance().getArea();
    }

    @Override
    public double[] getLonLat() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 258, new Class[0], double[].class);
        if (proxy.isSupported) {
            return (double[]) proxy.result;
        }
        return PreferenceHelper.getInstance().getLonLat();
    }

    @Override
    public String getClientIp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 259, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return PreferenceHelper.getInstance().getClientIp();
    }

    @Override
    public boolean getIsFirstClipDataLoaded() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 260, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        DubbingApplication application = DubbingApplication.getApplication();
        return application.getIsFirstClipDataLoaded();
    }

    @Override
    public void setIsFirstClipDataLoaded(boolean loaded) {
        // The boolean is packed into the argument array as Byte 1 or 0, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loaded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 261, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DubbingApplication application = DubbingApplication.getApplication();
        // The flag is kept on the application object, so all callers of this provider share one
        // value.
        application.setIsFirstClipDataLoaded(loaded);
    }

    @Override
    public void setServerPath(String serverPath) {
        if (PatchProxy.proxy(new Object[]{serverPath}, this, changeQuickRedirect, false, 262, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Persisted through PreferenceHelper, and getServerPath below reads it back from there.
        PreferenceHelper.getInstance().setServerPath(serverPath);
    }

    @Override
    public String getServerPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 263, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return PreferenceHelper.getInstance().getServerPath();
    }

    @Override
    public void setIsOpenedTool(boolean opened) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(opened ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 264, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PreferenceHelper.getInstance().setIsOpenedTool(opened);
    }

    @Override
    public String getAppName() {
        // Returns a constant without consulting PatchProxy, unlike the getters above; getAppIcon
        // does the same with the launcher mipmap.
        return "童声剧场";
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public boolean isBackground() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return DubbingApplication.getApplication().isBackground();
    }
}
