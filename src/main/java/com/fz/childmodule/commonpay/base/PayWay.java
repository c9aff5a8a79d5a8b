/*
 * Pay method entry whose default and display states are held as integer flags.
 */
package com.fz.childmodule.commonpay.base;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PayWay {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String tag;
    public String name;
    public String description;
    public int is_default;
    public int is_display;
    public String gateway;

    /**
     * Both flags count as true only at exactly 1, so any other value means not default or hidden;
     * setIsHide writes back 0 or 1.
     */
    public boolean isDefault() {
        return is_default == 1;
    }

    public boolean isHide() {
        return is_display != 1;
    }

    public void setIsHide(boolean isHide) {
        is_display = isHide ? 0 : 1;
    }

}
