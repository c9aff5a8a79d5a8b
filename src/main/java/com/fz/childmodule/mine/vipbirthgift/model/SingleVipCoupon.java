/*
 * Holds one coupon's title, description, tag, amount and rate type, which the dialog lists through
 * its coupon adapter.
 */
package com.fz.childmodule.mine.vipbirthgift.model;

import com.fz.lib.childbase.data.IKeep;

public class SingleVipCoupon implements IKeep {

    public String title;
    public String description;
    public String tag;
    public float amount;
    public int rate_type;

    /**
     * des is stored as description; the other arguments map to fields of the same name.
     */
    public SingleVipCoupon(String title, String des, String tag, float amount, int rate_type) {
        this.title = title;
        this.description = des;
        this.tag = tag;
        this.amount = amount;
        this.rate_type = rate_type;
    }
}
