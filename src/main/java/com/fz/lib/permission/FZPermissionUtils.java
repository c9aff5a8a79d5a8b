/*
 * Keeps one shared helper that funnels permission requests into
 * `FZPermissionSDK.requestPermissions` and returns its result. Both request methods build a fresh
 * `ArrayList` before handing it on. The helper also owns a default listener that only logs each
 * permission event, and only while `FZPermissionSDK.config.debug` is on.
 */
package com.fz.lib.permission;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class FZPermissionUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** The default permission callback, which only logs; FZPermissionSDK hands it to requests. */
    public FZPermissionListener listener;

    /**
     * The constructor is private, so the only instance comes from `getInstance`.
     */
    private FZPermissionUtils() {
        // 默认的权限回调，仅在调试时输出日志
        listener = new FZPermissionListener() {
            @Override
            public void onPermissionRationale(FZPermissionItem item) {
                // The debug flag is read at callback time, not when the listener is built, so
                // turning it on later still takes effect.
                if (FZPermissionSDK.config.debug) {
                    Log.i("FZPermissionUtils", new StringBuilder("用户了通过了：")
                            .append(item.getPermissionName()).append(" 的权限申请").toString());
                }
            }

            @Override
            public void onPermissionDenied(FZPermissionItem item) {
                if (FZPermissionSDK.config.debug) {
                    Log.i("FZPermissionUtils", new StringBuilder("用户拒绝了：")
                            .append(item.getPermissionName()).append(" 的权限申请").toString());
                }
            }

            @Override
            public void onPermissionCancle() {
                if (FZPermissionSDK.config.debug) {
                    Log.i("FZPermissionUtils", "申请权限是发生错误/取消");
                }
            }

            @Override
            public void onPermissionFinish() {
                if (FZPermissionSDK.config.debug) {
                    Log.i("FZPermissionUtils", "权限授予完毕");
                }
            }
        };
    }

    public static FZPermissionUtils instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static FZPermissionUtils getInstance() {
        if (instance == null) {
            synchronized (FZPermissionUtils.class) {
                instance = new FZPermissionUtils();
            }
        }
        return instance;
    }

    /**
     * Asks for the permissions not yet granted; the callback hears when all are granted
     * (onPermissionFinish) or the request is dropped (onPermissionCancle).
     */
    public boolean requestPermissions(Context context, List<FZPermissionItem> items, FZSimplePermissionListener callback) {
        // Copies the caller's list, so the SDK works on its own list; a null list is passed
        // through as null.
        return FZPermissionSDK.requestPermissions(items == null ? null : new ArrayList<>(items), callback);
    }

    public boolean requestPermission(Context context, FZPermissionItem item, FZSimplePermissionListener callback) {
        // A single item is wrapped in a one-element list; a null item is added as it stands.
        ArrayList<FZPermissionItem> items = new ArrayList<>();
        items.add(item);
        return FZPermissionSDK.requestPermissions(items, callback);
    }
}
