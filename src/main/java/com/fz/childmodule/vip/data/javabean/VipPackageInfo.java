/*
 * Describes one buyable VIP package and derives the prices and label shown for it. Gson maps the
 * JSON amount to the original price and the JSON discount to the selling price. A non-empty
 * up_amount, the upgrade price, overrides the selling price in the sell and pay getters. Prices
 * are formatted with the pattern 0.00. Selection state sits in three separate fields: choose,
 * mUserChoose and isSelected.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.childmodule.vip.data.javaimpl.IVipPackageBean;
import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.ParseException;

public class VipPackageInfo implements IKeep , IVipPackageBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id; // ID
    public String desc; // 描述文案
    public int days; // 天数
    public int channel; // 渠道
    public int if_moon; //是否包含月度会员  1是 0否
    public int is_activity;

    /**
     * JSON amount lands here as the original price; for example, 198 is shown by getPrice as
     * 198.00.
     */
    @SerializedName("amount")
    public float old_amount; //原价
    /**
     * JSON discount lands here as the selling price, used whenever up_amount gives no override.
     */
    @SerializedName("discount")
    public float amount;
    public String up_amount;//升级价
    public String vip_up_days;
    public String moon_product_id;
    public String activity_des;
    public String sale;
    public String intro;
    public int choose;
    public String after_url;
    public VipAdBean slider;
    public int mUserChoose;   //记录使用中套餐
    public boolean isSelected;//临时记录用户点中的状态
    public boolean isSvip;

    public String getDiscount() {
        return sale;
    }

    public String getDiscountPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25759, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A non-empty up_amount is returned as sent, without 0.00 formatting, so "99.5" stays
        // "99.5". Otherwise amount 168 gives "168.00".
        if (!TextUtils.isEmpty(up_amount)) {
            return up_amount;
        }
        return new DecimalFormat("0.00").format(amount);
    }

    @Override
    public int getDays() {
        return days;
    }

    @Override
    public boolean isMoon() {
        return if_moon == 1;
    }

    @Override
    public String getIntro() {
        return intro;
    }

    public float getUpAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25760, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Empty up_amount gives 0. Text that Float.parseFloat rejects is printed and also gives 0,
        // so a zero upgrade price looks the same as a missing or bad one.
        if (TextUtils.isEmpty(up_amount)) {
            return 0;
        }
        try {
            return Float.parseFloat(up_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getPayPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25761, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // Unlike getDiscountPrice, this tests the parsed upgrade price. up_amount "99.5" gives
        // "99.50", while "0" or unparsable text falls back to amount.
        if (getUpAmount() != 0) {
            return format.format(getUpAmount());
        }
        return format.format(amount);
    }

    public float getPayPriceFloat(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25762, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // DecimalFormat follows the default locale, so the price is read back with the same
        // format, which also accepts a comma decimal separator.
        try {
            return new DecimalFormat("0.00").parse(getPayPrice()).floatValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25763, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(old_amount);
    }

    @Override
    public String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25758, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The first match wins. A slider's tag is returned whenever a slider exists, even if that
        // tag is null. Next comes a fixed label for SVIP packages of 365 days or more, then a
        // fixed label when choose is 1. Otherwise the result is null.
        if (slider != null) {
            return slider.tag;
        }
        if (isSvipYearCard()) {
            return "教材免费领";
        }
        if (choose == 1) {
            return "最受欢迎的";
        }
        return null;
    }

    public String getTime() {
        return desc;
    }

    /**
     * Needs exactly 365 days. isSvipYearCard accepts 365 or more, so a 730-day SVIP package is a
     * year card but not one year.
     */
    public boolean isOneYear() {
        return days == 365;
    }

    public boolean isHaveActivity() {
        return is_activity == 1;
    }

    @Override
    public boolean isChecked() {
        return choose == 1;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isPromotion(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25764, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Needs a slider with a non-empty id; a slider without an id still drives getTag but is
        // not a promotion.
        return slider != null && !TextUtils.isEmpty(slider.id);
    }

    @Override
    public String getPackageId() {
        return id;
    }

    @Override
    public String getPackageOriginAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25757, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return new DecimalFormat("0.00").format(old_amount);
    }

    @Override
    public String getPackageSellAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25756, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Gives the same result as getDiscountPrice.
        if (!TextUtils.isEmpty(up_amount)) {
            return up_amount;
        }
        return new DecimalFormat("0.00").format(amount);
    }

    @Override
    public String getPackageUpAmount() {
        return up_amount;
    }

    @Override
    public String getPackageDiscount() {
        return sale;
    }

    @Override
    public String getPackageDuration() {
        return desc;
    }

    @Override
    public boolean isSvip() {
        return isSvip;
    }

    @Override
    public boolean isSvipYearCard() {
        return isSvip() && days >= 365;
    }

    public void setSelected(boolean selected) {
        // Writes only mUserChoose; isSelected() reads the isSelected field and isChecked() reads
        // choose, so neither changes here.
        this.mUserChoose = selected ? 1 : 0;
    }
}
