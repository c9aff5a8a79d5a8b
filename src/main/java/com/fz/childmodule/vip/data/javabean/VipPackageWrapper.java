/*
 * Gson-mapped package list for purchase. It carries the account's VIP flag, end time, balance,
 * coupons and links, the packages themselves, and per-package coupon offers as Concession entries.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

public class VipPackageWrapper implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int is_vip;
    public String vip_endtime;
    public float balance;
    public List<FZCoupon> coupon;
    /**
     * The JSON key package is a Java keyword, so the annotation maps it to package_list.
     */
    @SerializedName("package")
    public List<VipPackageInfo> package_list;
    public String month_url;
    public String continuity_url;
    public List<Concession> coupon_list;


    public String agreement_url;
    public String activity_des;
    public String banner_url;
    public int buy_history_number;

    public int channel;

    public String help_url;
    /**
     * Only 1 counts as VIP.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    public class Concession implements IKeep{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String package_id;//套餐id
        public String coupon_id; //优惠券id
        public String title;
        public String desc;
        public float amount;

        /**
         * Formats amount with two decimals, so 5 becomes 5.00, unless a patch answers first.
         */
        public String getAmount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25765, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            return new DecimalFormat("0.00").format(amount);
        }
    }
}
