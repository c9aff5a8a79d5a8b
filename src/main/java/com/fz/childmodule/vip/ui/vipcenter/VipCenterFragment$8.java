package com.fz.childmodule.vip.ui.vipcenter;

import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.widget.DialogVipActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Listener for DialogVipActivity that carries the arguments of showActivityDialog. It has no
 * callback bodies, so dialog actions reach nothing here.
 */
public class VipCenterFragment$8 implements DialogVipActivity.VipActivityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VipCenterFragment fragment;
    public final VipPackageInfo info;
    public final String source;
    public final boolean flag;
    public final String extra;

    public VipCenterFragment$8(VipCenterFragment fragment, VipPackageInfo info, String source, boolean flag, String extra) {
        this.fragment = fragment;
        this.info = info;
        this.source = source;
        this.flag = flag;
        this.extra = extra;
    }

}
