/*
 * Comparator that calcHeaders hands to Collections.sort to order members by their header string.
 * The untyped compare delegates to the typed one unless PatchProxy supplies the result. The
 * comparison can also rewrite a member's header to "#", so sorting changes the beans and not only
 * their order.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public class ClazzMemberListActivity$2 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClazzMemberListActivity$2(ClazzMemberListActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 10580, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return compare((FZClassMemberBean) o1, (FZClassMemberBean) o2);
    }

    public int compare(FZClassMemberBean first, FZClassMemberBean second) {
        // Default 1 is returned when first has no header and second has one, so members with a
        // null header sort after those with a header. When both are null they compare equal.
        int result = 1;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 10579, new Class[]{FZClassMemberBean.class, FZClassMemberBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (first.header != null || second.header != null) {
            String firstHeader = first.header;
            if (firstHeader != null) {
                if (second.header == null) {
                    return -1;
                }
                // If both headers match the pattern they are ordered by String.compareTo. If only
                // first matches, second's header becomes "#" and first sorts ahead of it.
                if (firstHeader.matches("")) {
                    if (second.header.matches("")) {
                        return first.header.compareTo(second.header);
                    }
                    second.header = "#";
                    return -1;
                }
                // A header that fails the pattern is rewritten to "#". If second also fails, it is
                // rewritten too and the two compare equal; otherwise first sorts after second.
                first.header = "#";
                if (!second.header.matches("")) {
                    second.header = "#";
                    result = 0;
                }
            }
            return result;
        }
        return 0;
    }
}
