/*
 * Wraps a Builder that gathers a context, the permission items still to ask for, a tip message and
 * two listeners; FZPermissionSDK fills the Builder and reads it back when it launches the
 * permission screen.
 */
package com.fz.lib.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FZPermissionRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Builder builder;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FZSimplePermissionListener callback;
        public Context context;
        public FZPermissionListener listener;
        public ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
        public String tipMsg;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public FZPermissionRequest(Builder builder) {
        this.builder = builder;
    }

    public static boolean hasPermission(Context context, String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true, 30453, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, only for a granted
        // permission; any other result, such as -1 for denied, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
