package com.fz.childmodule.picbook.data.impl;

import com.fz.lib.childbase.data.IKeep;

/**
 * function：课程状态处理共有的接口
 */

public interface ICourseStatus extends IKeep {
    /**
     * 是否VIP图书
     */
    boolean isVipBook();

    /**
     * 限时是否免费
     */
    boolean isLimitedFree();

    /**
     * 是否需要购买
     */
    boolean isNeedBuy();
}
