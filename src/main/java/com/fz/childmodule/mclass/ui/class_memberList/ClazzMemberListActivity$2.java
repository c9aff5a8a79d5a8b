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
    public int compare(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 10580, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return compare((FZClassMemberBean) obj, (FZClassMemberBean) obj2);
    }

    public int compare(FZClassMemberBean fZClassMemberBean, FZClassMemberBean fZClassMemberBean2) {
        int i = 1;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fZClassMemberBean, fZClassMemberBean2}, this, changeQuickRedirect, false, 10579, new Class[]{FZClassMemberBean.class, FZClassMemberBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (fZClassMemberBean.header != null || fZClassMemberBean2.header != null) {
            String str = fZClassMemberBean.header;
            if (str != null) {
                if (fZClassMemberBean2.header == null) {
                    return -1;
                }
                if (str.matches("")) {
                    if (fZClassMemberBean2.header.matches("")) {
                        return fZClassMemberBean.header.compareTo(fZClassMemberBean2.header);
                    }
                    fZClassMemberBean2.header = "#";
                    return -1;
                }
                fZClassMemberBean.header = "#";
                if (!fZClassMemberBean2.header.matches("")) {
                    fZClassMemberBean2.header = "#";
                    i = 0;
                }
            }
            return i;
        }
        return 0;
    }
}
