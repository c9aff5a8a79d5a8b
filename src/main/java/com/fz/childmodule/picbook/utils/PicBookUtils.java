package com.fz.childmodule.picbook.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @desc : PicBookUtils 绘本工具类
 */

public class PicBookUtils {
    /**
     * The only member is the hot-patch hook; the class has no methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
