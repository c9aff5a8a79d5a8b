/*
 * Gson bean for one VIP price package: the server field "discount" fills amount, the price
 * charged, and "amount" fills old_amount, the original price. The integer flags if_moon and choose
 * are read as booleans, where 1 means true.
 */
package refactor.business.me.vip_pay;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

import refactor.common.base.FZBean;

public class FZVipPayPrice implements FZBean {
    public String id;
    public String desc;
    private int if_moon;
    private int choose;
    @SerializedName("discount")
    public float amount;
    @SerializedName("amount")
    public float old_amount;
    public String sale;
    public int channel;
    public int days;

    public boolean isMoon() {
        return if_moon == 1;
    }

    public String getTime() {
        return desc;
    }

    public String getDiscountPrice() {
        // Always two decimals, so 25.5 formats as "25.50".
        return new DecimalFormat("0.00").format(amount);
    }

    public String getDiscount() {
        return sale;
    }

    public String getPrice() {
        return new DecimalFormat("0.00").format(old_amount);
    }

    public boolean isSelected() {
        return choose == 1;
    }

    public void setSelected(boolean isSelect) {
        choose = isSelect ? 1 : 0;
    }

    public boolean isOneYear() {
        return days == 365;
    }
}
