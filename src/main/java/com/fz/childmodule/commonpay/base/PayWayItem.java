/*
 * Row model for one payment option, read by PayWayItemVH when it draws a row. type picks the
 * display name and icon, while the selection, enabled and balance fields set the check mark, the
 * faded look and the balance line.
 */
package com.fz.childmodule.commonpay.base;

import androidx.annotation.Keep;

import com.fz.childmodule.commonpay.R;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PayWayItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String tag;
    public String description;
    public boolean isSelected;
    public boolean isEnable;
    public boolean isBalance;
    public boolean isBalanceEnough;
    public float balance;
    public String gateway;
    /**
     * Set from the constructor's payClassName argument.
     */
    public String androidPayName;

    /**
     * Only identity and selection are set here: isEnable, isBalance and isBalanceEnough start
     * false and balance starts at 0. The row is therefore drawn disabled until setEnable(true) is
     * called.
     */
    public PayWayItem(int type, String tag, String description, boolean isSelected,
                      String gateWay, String payClassName) {
        this.type = type;
        this.tag = tag;
        this.description = description;
        this.isSelected = isSelected;
        this.gateway = gateWay;
        this.androidPayName = payClassName;
    }

    /**
     * Only codes 0, 1 and 3 have a fixed label; type 2 or any other value gives an empty string,
     * which the row still shows as its name.
     */
    public String getName() {
        switch (type) {
            case 0: //余额
                return "余额支付";
            case 1: //支付宝
                return "支付宝支付";
            case 3: //微信
                return "微信支付";
        }
        return "";
    }

    /**
     * Follows the same codes as getName; any other type returns 0 instead of a drawable id.
     */
    public int getIcon() {
        switch (type) {
            case 0: //余额
                return R.drawable.dubbing_icon_balance;
            case 1: //支付宝
                return R.drawable.dubbing_icon_zhifubao;
            case 3: //微信
                return R.drawable.dubbing_icon_weixin;
        }
        return 0;
    }

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getType() {
        return type;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getGateWay() {
        return gateway;
    }

    public boolean isBalance() {
        return isBalance;
    }

    public void setIsBalance(boolean isBalance) {
        this.isBalance = isBalance;
    }

    public boolean isBalanceEnough() {
        return isBalanceEnough;
    }

    public void setBalanceEnough(boolean isBalanceEnough) {
        this.isBalanceEnough = isBalanceEnough;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
