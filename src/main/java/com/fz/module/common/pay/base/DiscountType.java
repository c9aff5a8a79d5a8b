package com.fz.module.common.pay.base;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Bit flags for which discount supplies the final amount: 1 is the member discount and 2 is the
 * coupon.
 */
public class DiscountType {

    /**
     * meituan.robust.PatchProxy standard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int flags;

    /**
     * 判断是否设置了某个标志
     *
     * @param flag 具体的标志
     * @return 判断结果
     */
    public boolean hasFlag(int flag) {
        // True if any bit of flag is set. With flags 3, both hasFlag(1) and hasFlag(2) are true.
        return (flag & flags) != 0;
    }
}
