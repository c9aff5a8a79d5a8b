/*
 * Extends FZCourse with an album star level, a class count and a sharing flag. isHideFreeTag and
 * getStar derive their results from string fields after the usual PatchProxy check.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZAlbumCourse extends FZCourse implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String star_dif_level;
    /**
     * Starts as "1" when the data omits it.
     */
    public String classCount = "1";
    public String institution_free;//0共享 1专享

    /**
     * Hides the free tag only for exclusive courses, where the value is "1"; a null
     * institution_free returns false.
     */
    public boolean isHideFreeTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9430,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "1".equals(institution_free);
    }

    /**
     * Parses star_dif_level, so "5" gives 5. It passes 3 as the default to Utils.parseIntOrDefault
     * for values that helper cannot read.
     */
    public int getStar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9431,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Utils.parseIntOrDefault(star_dif_level, 3);
    }

    //是否已经重复
    public boolean mIsRepeat;
}
