/*
 * Detects a second tap on the same view within one second, keeping the last view and last tap time
 * in static fields shared by every caller.
 */
package com.fz.childmodule.square.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static long lastClickTime;

    public static View lastView;

    /**
     * 判断是否是双次点击
     *
     * @param view view
     * @return true:双击  false:单击
     */
    public static boolean isFastDoubleClick(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 21995, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The first call only records the view; the time is not set, so the next tap on it
        // compares against zero and returns false.
        if (lastView == null) {
            lastView = view;
            return false;
        }
        // Views are matched by id, so two views sharing an id count as the same; tapping another
        // view resets the view but not the time.
        if (lastView.getId() == view.getId()) {
            boolean isFast = false;
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            lastClickTime = time;
            // A gap of 400 ms gives true, while a gap of 1000 ms or more, or of zero, gives false.
            if (0 < timeD && timeD < 1000) {
                isFast = true;
            }
            return isFast;
        } else {
            lastView = view;
            return false;
        }
    }
}
