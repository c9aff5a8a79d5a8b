/*
 * Wraps the Bugtags SDK for the app. init starts it with ANR, crash-log and network tracking.
 * bugtagNetHeaders attaches network headers and the logged-in user's uid. The three activity hooks
 * forward resume, pause and touch events straight to Bugtags. Each method first yields to an
 * installed Robust patch.
 */
package com.fz.childdubbing.thirdParty.bugtags;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：bugtags 统计
 */
public class BugtagsSDK {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Application application, boolean isRelease) {
        if (PatchProxy.proxy(new Object[]{application, new Byte(isRelease ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 280, new Class[]{Application.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BugtagsOptions options =
                new BugtagsOptions.Builder().
                        trackingAnr(true).
                        trackingNetworkURLFilter("(.*)").trackingLocation(false).trackingCrashLog(true).
                        build();
        // Release builds start with invocation event value 1; other builds pass
        // BTGInvocationEventNone instead.
        if (isRelease) {
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", application, 1, options);
        } else {
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", application, Bugtags.BTGInvocationEventNone, options);
        }
    }

    public static void bugtagNetHeaders() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The uid is read before headers are set, so a missing login provider or user stops both
        // steps; every exception here is swallowed and the call returns silently.
        try {
            String uid = ProviderManager.getInstance().mLoginProvider.getUser().getStringUid();
            DubProviderManager.getInstance().mINetProvider.setBugtagHeaders();
            DubProviderManager.getInstance().mITrackProvider.BugtasSetUserData("uid", uid);
        } catch (Exception e) {

        }
    }

    public static void onResume(Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 282, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bugtags.onResume(context);
    }


    public static void onPause(Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 283, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bugtags.onPause(context);
    }

    public static void onDispatchTouchEvent(Activity context, MotionEvent ev) {
        if (PatchProxy.proxy(new Object[]{context, ev}, null, changeQuickRedirect, true, 284, new Class[]{Activity.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        Bugtags.onDispatchTouchEvent(context, ev); //将触摸事件传递给Bugtags


    }
}
