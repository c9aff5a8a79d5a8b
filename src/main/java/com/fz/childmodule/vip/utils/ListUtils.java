/*
 * Checks whether a list is empty without failing on null: a null list and a list of size zero both
 * count as empty, once the PatchProxy hook has passed on supplying the answer.
 */
package com.fz.childmodule.vip.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmpty(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 26787, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return list == null || list.size() == 0;
    }
}
