/*
 * Decides whether an activity's screen has a notch. On API 28 and up it reads the platform display
 * cutout first, and otherwise it runs manufacturer-specific checks chosen by Build.MANUFACTURER.
 * In each vendor branch hasNotch first asks whether a notch exists, then turns that into a pixel
 * height, and any nonzero height counts as a notch. The vendor checks reach hidden system classes
 * by reflection, and each lookup falls back to false or zero when the class or method is absent.
 * Every method first defers to the patch proxy when it reports support.
 */
package com.fz.lib.childbase.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;

public class NotchScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasNotch(Activity activity) {
        int notchHeight;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 28193, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // This second proxy check covers the height computation below; a patched height skips all
        // detection and goes straight to the final nonzero test.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 28192, new Class[]{Activity.class}, Integer.TYPE);
        if (proxy2.isSupported) {
            notchHeight = ((Integer) proxy2.result).intValue();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutout cutout = getDisplayCutout(activity);
                // A non-null cutout settles the answer: a top safe inset of 0 returns false at
                // once, without trying the vendor checks. Only a null cutout, from an older API or
                // insets not yet available, falls through.
                if (cutout != null) {
                    return cutout.getSafeInsetTop() != 0;
                }
            }
            notchHeight = 0;
            // Manufacturers are tried in the order Xiaomi, Huawei, OPPO, vivo; any other
            // manufacturer leaves the height at 0 and so reports no notch.
            if (isXiaomi()) {
                int intValue = getInt("ro.miui.notch", activity);
                // The property must be exactly 1; an unset property reads as the default 0. The
                // status bar height is then used as the notch height, so a status bar height of 0
                // still reports no notch.
                if (intValue == 1) {
                    notchHeight = FZSystemBarUtils.getStatusBarHeight(activity);
                }
            } else {
                PatchProxyResult proxy5 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28197, new Class[0], Boolean.TYPE);
                if ((proxy5.isSupported ? ((Boolean) proxy5.result).booleanValue() : "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) && hasNotchAtHuawei(activity)) {
                    notchHeight = getNotchSizeAtHuawei(activity);
                } else {
                    PatchProxyResult proxy6 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28200, new Class[0], Boolean.TYPE);
                    if ((proxy6.isSupported ? ((Boolean) proxy6.result).booleanValue() : "oppo".equalsIgnoreCase(Build.MANUFACTURER)) && hasNotchAtOPPO(activity)) {
                        notchHeight = FZSystemBarUtils.getStatusBarHeight(activity);
                    } else {
                        PatchProxyResult proxy7 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28202, new Class[0], Boolean.TYPE);
                        if ((proxy7.isSupported ? ((Boolean) proxy7.result).booleanValue() : "vivo".equalsIgnoreCase(Build.MANUFACTURER)) && hasNotchAtVivo(activity)) {
                            notchHeight = getNotchSizeAtVivo(activity);
                        }
                    }
                }
            }
        }
        return notchHeight != 0;
    }

    public static boolean isXiaomi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28195, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static DisplayCutout getDisplayCutout(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 28194, new Class[]{Activity.class}, DisplayCutout.class);
        if (proxy.isSupported) {
            return (DisplayCutout) proxy.result;
        }
        // The activity must already have a window. Root insets are null until the decor view is
        // attached, so early in the activity's life this returns null and the vendor checks
        // decide.
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        if (rootWindowInsets != null) {
            return rootWindowInsets.getDisplayCutout();
        }
        return null;
    }

    private static int getInt(String key, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, context}, null, changeQuickRedirect, true, 28196, new Class[]{String.class, Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int value = 0;
        // Reflection runs only on Xiaomi devices; elsewhere the result is 0 without touching
        // SystemProperties.
        if (isXiaomi()) {
            try {
                Class<?> loadClass = context.getClassLoader().loadClass("android.os.SystemProperties");
                // SystemProperties.getInt is static, so the object passed to invoke is ignored,
                // and the second argument 0 is the default for an unset key. Any caught reflective
                // failure is printed and leaves value at 0.
                value = ((Integer) loadClass.getMethod("getInt", new Class[]{String.class, Integer.TYPE}).invoke(loadClass, new Object[]{new String(key), new Integer(0)})).intValue();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    private static boolean hasNotchAtHuawei(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28198, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean result = false;
        try {
            Class<?> loadClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // Failures of any kind, including errors caught as Throwable, leave the result false.
            result = ((Boolean) loadClass.getMethod("hasNotchInScreen", new Class[0]).invoke(loadClass, new Object[0])).booleanValue();
            return result;
        } catch (ClassNotFoundException e) {
            FZLogger.error("hasNotchAtHuawei ClassNotFoundException");
            return result;
        } catch (NoSuchMethodException e) {
            FZLogger.error("hasNotchAtHuawei NoSuchMethodException");
            return result;
        } catch (Exception e) {
            FZLogger.error("hasNotchAtHuawei Exception");
            return result;
        } catch (Throwable e) {
            return result;
        }
    }

    private static int getNotchSizeAtHuawei(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28199, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int[] notchSize = {0, 0};
        try {
            Class<?> loadClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // If reflection fails, the default {0, 0} is kept, so index 1 gives 0 and hasNotch
            // reports no notch even when hasNotchAtHuawei returned true.
            notchSize = (int[]) loadClass.getMethod("getNotchSize", new Class[0]).invoke(loadClass, new Object[0]);
        } catch (ClassNotFoundException e) {
            FZLogger.error("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            FZLogger.error("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            FZLogger.error("NotchScreenUtil", "getNotchSize Exception");
        }
        return notchSize[1];
    }

    private static boolean hasNotchAtOPPO(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28201, new Class[]{Context.class}, Boolean.TYPE);
        // A plain package-manager feature query, so no reflection or exception handling is
        // involved.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasNotchAtVivo(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28203, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean result = false;
        try {
            Class<?> loadClass = context.getClassLoader().loadClass("android.util.FtFeature");
            // The int 32 is passed as the argument to isFeatureSupport; any failure, including
            // errors caught as Throwable, leaves the result false.
            result = ((Boolean) loadClass.getMethod("isFeatureSupport", new Class[]{Integer.TYPE}).invoke(loadClass, new Object[]{32})).booleanValue();
            return result;
        } catch (ClassNotFoundException e) {
            FZLogger.error("hasNotchAtVivo ClassNotFoundException");
            return result;
        } catch (NoSuchMethodException e) {
            FZLogger.error("hasNotchAtVivo NoSuchMethodException");
            return result;
        } catch (Exception e) {
            FZLogger.error("hasNotchAtVivo Exception");
            return result;
        } catch (Throwable e) {
            return result;
        }
    }

    private static int getNotchSizeAtVivo(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28204, new Class[]{Context.class}, Integer.TYPE);
        // No size query is made here; a fixed 32 dp converted to pixels serves as the height, e.g.
        // 96 px at density 3.0.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : applyDimension(context, 32);
    }

    private static int applyDimension(Context context, int dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect, true, 28205, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        // The float result is truncated toward zero: 32 dp at density 2.75 gives 88.0 and returns
        // 88.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }
}
