/*
 * Exposes a purchased main course through getters that return its raw fields, with pay_time the
 * only one that also has a setter. Two values are interpreted: isAlreadyBought is true only when
 * is_pay equals 1, and the buy and course counts come from joined_nums and unit_num.
 */
package com.fz.childmodule.mine.purchase.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FZPurchasedMainCourse implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String description;
    public String pic;
    public String pay_time;
    public int is_pay;
    public int unit_num;
    public int joined_nums;

    public String getCover() {
        return pic;
    }

    public String getSubTitle() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
    public String getPayTime() {
        return pay_time;
    }
    public void setPayTime(String payTime) {
        pay_time = payTime;
    }
    public boolean isAlreadyBought() {
        return is_pay == 1;
    }

    public int getBuyCount() {
        return joined_nums;
    }

    public int getCourseCount() {
        return unit_num;
    }
}
