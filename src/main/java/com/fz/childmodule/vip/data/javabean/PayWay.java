/*
 * Describes one payment method by tag, gateway, description and type, together with default and
 * display flags that each read as true only for the value 1.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class PayWay implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * type : 1
     * tag : ALIPAY
     * description : 支付宝
     * is_default : 1
     * is_display : 1
     * gateway : ALIPAY_APP_PAY
     */
    //当前值为1表示默认支付方式, 0表示非默认支付方式
    public int is_default ;
    //当前值为1表示显示在支付方式列表中；0表示不显示
    public int is_display;
    public String name;

    public String tag;
    public String description;
    public String gateway;
    public int type;

    public boolean isDefault() {
        return is_default == 1;
    }

    /**
     * Any is_display other than 1, including 0 or an unexpected number, counts as hidden.
     */
    public boolean isHide() {
        return is_display != 1;
    }

    /**
     * Writes only 0 or 1, so isHide then returns the value just set.
     */
    public void setIsHide(boolean isHide) {
        is_display = isHide ? 0 : 1;
    }
}
