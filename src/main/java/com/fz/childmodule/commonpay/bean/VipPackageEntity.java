/*
 * Holds the VIP purchase options: the user's balance, agreement and renewal links, and the package
 * list, which Gson reads from the JSON key "package" because that word is reserved in Java.
 */
package com.fz.childmodule.commonpay.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class VipPackageEntity implements IKeep {

    public float balance;
    public String agreement_url;
    public String continuity_url;
    @SerializedName("package")
    public List<Package> package_list;

    public static class Package implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String desc;
        public String id; //vip套餐ID
        public float amount; //套餐金额
        public float discount; //优惠金额（ > 0 表示有）
        public int if_moon; //是否是包月
        public int choose_year;//是否是包年
        public List<String> pay_type;//支持的支付类型

        public String preferential_desc;//优惠时间、金额描述
        public String is_first_month_preferential;// 是否是首月特惠
        /**
         * Arrives as a string; read it through getUpAmount to get a number.
         */
        public String up_amount;//续费金额
        public int days;//增加的天数
        public String moon_product_id;//续费 product_id

        public boolean isMoon() {
            return if_moon == 1;
        }

        public boolean isChooseYear() {
            return choose_year == 1;
        }

        /**
         * Empty up_amount yields 0; otherwise the text is parsed, so "19.9" gives 19.9f, and
         * non-numeric text throws NumberFormatException.
         */
        public float getUpAmount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1427,
                    new Class[0], Float.TYPE);
            if (result.isSupported) {
                return (Float) result.result;
            }
            if (FZUtils.isEmptyString(up_amount)) {
                return 0;
            } else {
                return Float.parseFloat(up_amount);
            }
        }
    }
}
