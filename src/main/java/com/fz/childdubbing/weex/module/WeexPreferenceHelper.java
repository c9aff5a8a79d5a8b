/*
 * Stores the visible height of the Weex layout area in the preference file named "file_magic",
 * through the PreferenceHelper base class. Callers share one instance from getInstance and then
 * read or write the single key KEY_WEEX_VISIBILE_HEIGHT.
 */
package com.fz.childdubbing.weex.module;

import android.content.Context;

import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WeexPreferenceHelper extends PreferenceHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_WEEX_VISIBILE_HEIGHT = "KEY_WEEX_VISIBILE_HEIGHT";
    public static WeexPreferenceHelper mInstance;

    public WeexPreferenceHelper(Context context) {
        super(context);
    }

    @Override
    public String getPreName() {
        // Overrides the base name so these values live in their own preference file.
        return "file_magic";
    }

    public static WeexPreferenceHelper getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1250,
                new Class[]{Context.class}, WeexPreferenceHelper.class);
        if (result.isSupported) {
            return (WeexPreferenceHelper) result.result;
        }
        // Locks on the class on every call so only one instance is ever created; the context from
        // the first call is kept and later contexts are ignored.
        synchronized (WeexPreferenceHelper.class) {
            if (mInstance == null) {
                mInstance = new WeexPreferenceHelper(context);
            }
            return mInstance;
        }
    }

    /**
     * 获取 weex 可见布局区域高度
     */
    public int getWeexVisibleViewHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1252,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the same key the setter writes, passing 0 as both the first and last argument to
        // getInt.
        return getInt(0, KEY_WEEX_VISIBILE_HEIGHT, 0);
    }

    /**
     * 设置 weex 可见布局区域高度
     *
     * @param visibileHeight 布局区域高度
     */
    public void setWeexVisibleViewHeight(int visibileHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibileHeight)}, this, changeQuickRedirect, false, 1251,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Writes under the same key the getter reads, with the same leading argument 0.
        putWithUid(0, KEY_WEEX_VISIBILE_HEIGHT, visibileHeight);
    }

}
