package com.fz.lib.permission;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPermissionPrefreHelper {
    public static final FZPermissionPrefreHelper instance = new FZPermissionPrefreHelper();
    public static ChangeQuickRedirect changeQuickRedirect;
    public SharedPreferences preferences;

    /**
     * Returns 0 when nothing is stored for this item, which callers treat as "never requested".
     */
    public long getLastRequestTime(FZPermissionItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30451, new Class[]{FZPermissionItem.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Key is tag + "_" + value, so the same permission under different tags is timed
        // separately; a null tag yields "null_<value>". Throws if preferences was never assigned.
        return this.preferences.getLong(item.getPermissionTag() + "_" + item.getPermissionValue(), 0);
    }
}
