/*
 * A serializable data bean for a pay screen: pay types, package options, coupons and a permission
 * flag, with the JSON key names mapped by Gson. Flags held as ints are read as booleans by
 * comparing them with 1.
 */
package com.prilavex.child.peiyin.activity.Room.Dub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import refactor.common.base.FZBean;

public class GradePermission implements Serializable {

    public static final String PAY_TYPE_ALIPY = "alipay";
    public static final String PAY_TYPE_WEIXIN = "weixinPay";
    public static final String PAY_TYPE_HUAWEI = "huawei";

    public String days;
    public String month_url;
    public String amount;
    public String agreement_url;
    public String help_url;
    public List<String> pay_type;
    /**
     * The JSON key is "package", which is a Java keyword and cannot be a field name, so the
     * annotation maps it onto payInfos.
     */
    @SerializedName("package")
    public List<PayInfo> payInfos;

    public List<Concession> coupon_list;

    private int payscore;

    /**
     * Only the value 1 grants permission. A missing key leaves the int at 0, and 0 or any other
     * number gives false.
     */
    public boolean hasPermission(){
        return payscore == 1;
    }

    public String getAgreeMentUrl() {
        return agreement_url;
    }

    public class Concession implements FZBean {
        public String title;
        public String desc;
        public float amount;
        public String coupon_id;
        public String package_id;

        /**
         * Always prints two decimals, for example 5.5f gives "5.50" and 3f gives "3.00", so coupon
         * amounts line up with each other.
         */
        public String getAmount(){
            DecimalFormat df=new DecimalFormat("0.00");
            return df.format(amount);
        }
    }

    public class PayInfo implements Serializable {
        public String id;
        public String desc;
        public String amount;
        public String discount;
        public String days;
        public String sale;
        private int choose;

        private int if_moon;

        public boolean isChoose(){
            return choose == 1;
        }

        /**
         * Stores 1 or 0, so isChoose reads back exactly the flag that was set.
         */
        public void setChoose(boolean flag){
            choose = flag ? 1 : 0;
        }

        public boolean isMoon() {
            return if_moon == 1;
        }
    }
}
