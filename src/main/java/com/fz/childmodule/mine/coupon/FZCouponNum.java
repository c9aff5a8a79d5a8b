/*
 * Plain holder for three coupon counts, kept intact by @Keep during shrinking.
 */
package com.fz.childmodule.mine.coupon;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZCouponNum implements IKeep {
    public int useds;
    public int expires;
    public int nouseds;

}
