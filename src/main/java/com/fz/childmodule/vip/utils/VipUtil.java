package com.fz.childmodule.vip.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class VipUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
}
