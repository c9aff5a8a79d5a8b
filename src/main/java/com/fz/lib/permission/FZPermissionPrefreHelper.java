/*
 * Keeps, per permission and tag, the time it was last requested in a private SharedPreferences
 * file, through one eagerly created instance. init must run before either accessor;
 * getLastRequestTime is what FZPermissionSDK reads to throttle repeated requests.
 */
package com.fz.lib.permission;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPermissionPrefreHelper {
    public static final FZPermissionPrefreHelper instance = new FZPermissionPrefreHelper();
    public static ChangeQuickRedirect changeQuickRedirect;
    public SharedPreferences preferences;

    public long getLastRequestTime(FZPermissionItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30451, new Class[]{FZPermissionItem.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // The key is tag, underscore, permission value, e.g. tag "dub" with RECORD_AUDIO gives
        // "dub_android.permission.RECORD_AUDIO", and a null tag becomes "null_..."; an absent key
        // returns 0, which callers read as never requested.
        return this.preferences.getLong(item.getPermissionTag() + "_" + item.getPermissionValue(), 0);
    }

    public static FZPermissionPrefreHelper getInstance() {
        return instance;
    }

    /** Opens the preferences that keep when each permission was last asked for. */
    public void init(Application application) {
        if (application != null) {
            preferences = application.getSharedPreferences("fz_permission", Context.MODE_PRIVATE);
        }
    }

    /** Records now as the time this permission was last asked for. */
    public void setPermissionRequestTime(FZPermissionItem item) {
        if (preferences == null || item == null) {
            return;
        }
        preferences.edit().putLong(item.getPermissionTag() + "_" + item.getPermissionValue(),
                System.currentTimeMillis()).apply();
    }
}
