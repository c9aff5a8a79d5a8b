/*
 * Orders class members by their index header for the sidebar list, placing members with a null
 * header after all others.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public class InsClassMemberListActivity$2 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsClassMemberListActivity$2(InsClassMemberListActivity insClassMemberListActivity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 11296, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The raw Comparator casts both arguments, so the list must hold only FZClassMemberBean
        // items.
        return compareMembers((FZClassMemberBean) o1, (FZClassMemberBean) o2);
    }

    public int compareMembers(FZClassMemberBean o1, FZClassMemberBean o2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 11295, new Class[]{FZClassMemberBean.class, FZClassMemberBean.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Two null headers are equal, and a single null header sorts after the non-null one; for
        // example, (null, "A") returns 1.
        if (o1.header == null && o2.header == null) {
            return 0;
        }
        if (o1.header == null) {
            return 1;
        }
        if (o2.header == null) {
            return -1;
        }
        // Non-null headers are tested against a pattern, and a header that fails it is rewritten
        // to "#" on the bean itself. Sorting therefore changes the beans it compares, and two
        // rewritten headers compare as equal.
        if (!o1.header.matches("")) {
            o1.header = "#";
            if (o2.header.matches("")) {
                return 1;
            }
            o2.header = "#";
            return 0;
        } else if (o2.header.matches("")) {
            return o1.header.compareTo(o2.header);
        } else {
            o2.header = "#";
            return -1;
        }
    }
}
