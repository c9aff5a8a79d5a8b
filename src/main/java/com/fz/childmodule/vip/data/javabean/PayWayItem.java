/*
 * Holds the client-side state of one payment option. The constructor sets type, tag, gateway,
 * description and selection, and setters change the enabled and balance flags later. getIcon and
 * getName derive a drawable id and a label from type alone, recognising 0, 1 and 3.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.childmodule.vip.R;
import com.meituan.robust.ChangeQuickRedirect;

public class PayWayItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;     //后台标识
    public String description;
    public int type;
    public boolean isSelected;
    public boolean isEnable;
    public boolean isBalanceEnough;//余额是否足够
    public String gateway;
    /**
     * 是否是配音余额支付
     */
    public boolean isBalance;
    /**
     * setBalance stores only this number and does not recompute isBalanceEnough, so each has to be
     * set on its own.
     */
    public float balance; //配音余额

    /**
     * Sets the display fields and androidPayName; isEnable, isBalance and isBalanceEnough start
     * false and balance starts 0 until their setters run.
     */
    public PayWayItem(int type, String tag, String description, boolean isSelected, String gateway, String androidPayName) {
        this.type = type;
        this.tag = tag;
        this.description = description;
        this.isSelected = isSelected;
        this.gateway = gateway;
        this.androidPayName = androidPayName;
    }

    public float getBalance() {
        return this.balance;
    }

    /**
     * Type 0 maps to the module_viparea_dubbing_icon_balance drawable, 1 to
     * module_viparea_dubbing_icon_zhifubao and 3 to module_viparea_dubbing_icon_weixin. Any other
     * type, such as 2, returns 0, so it has no icon resource.
     */
    public int getIcon() {
        int type = this.type;
        if (type == 0) {
            return R.drawable.module_viparea_dubbing_icon_balance;
        }
        if (type == 1) {
            return R.drawable.module_viparea_dubbing_icon_zhifubao;
        }
        if (type != 3) {
            return 0;
        }
        return R.drawable.module_viparea_dubbing_icon_weixin;
    }


    /**
     * Follows the same type mapping as getIcon: 0, 1 and 3 each return a fixed label, and any
     * other type, such as 2, returns an empty string.
     */
    public String getName() {
        int type = this.type;
        if (type == 0) {
            return "余额支付";
        } else if (type == 1) {
            return "支付宝支付";
        } else if (type != 3) {
            return "";
        } else {
            return "微信支付";
        }
    }


    public int getTagIcon() {
        return 0;
    }

    public boolean isBalance() {
        return this.isBalance;
    }

    public boolean isBalanceEnough() {
        return this.isBalanceEnough;
    }

    public boolean isEnable() {
        return this.isEnable;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public String androidPayName;

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBalanceEnough(boolean isBalanceEnough) {
        this.isBalanceEnough = isBalanceEnough;
    }

    public String getDescription() {
        return  description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGateWay() {
        return  gateway;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public int getType() {
        return  type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsBalance(boolean isBalance) {
        this.isBalance = isBalance;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
