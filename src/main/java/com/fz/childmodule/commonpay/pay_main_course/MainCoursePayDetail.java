/*
 * Holds the course detail that main/buyDetail returns: title, list and VIP prices, unit count and
 * a try-see flag.
 */
package com.fz.childmodule.commonpay.pay_main_course;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Keep stops shrinking from renaming these fields, whose snake_case names must match the JSON
 * keys.
 */
@Keep
public class MainCoursePayDetail {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public int is_see;
    public float price;
    public String title;
    public int unit_num;
    public float vip_price;

    public String getId() {
        return this.id;
    }

    public float getPrice() {
        return this.price;
    }

    public String getTitle() {
        return this.title;
    }

    public int getUnit_num() {
        return this.unit_num;
    }

    public float getVip_price() {
        return this.vip_price;
    }

    /**
     * Only the value 1 counts as try-see; 0, 2 or any other value gives false.
     */
    public boolean isTrySee() {
        return this.is_see == 1;
    }
}
