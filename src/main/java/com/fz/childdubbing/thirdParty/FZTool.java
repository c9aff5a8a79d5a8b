/*
 * Debug-only startup hook: in release builds init returns at once, and in debug builds it reads
 * whether the tool switch was opened, checking the PreferenceHelper instance for null before
 * asking it.
 */
package com.fz.childdubbing.thirdParty;

import android.app.Application;

import com.fz.childdubbing.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTool {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(boolean isDebug, Application application) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDebug ? (byte) 1 : (byte) 0), application}, null, changeQuickRedirect, true, 279, new Class[]{Boolean.TYPE, Application.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isDebug) {
            return;
        }
        boolean isOpen = PreferenceHelper.getInstance() != null && PreferenceHelper.getInstance().getIsOpenedTool();
    }
}
