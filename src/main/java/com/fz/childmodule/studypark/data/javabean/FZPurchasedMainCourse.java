/*
 * A purchased main course record whose getters rename fields, for example the buy count comes from
 * joined_nums and the subtitle from description.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZPurchasedMainCourse implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String description;
    public String pic;

    public int joined_nums;
    /**
     * isAlreadyBought is true only when this is 1.
     */
    public int is_pay;
    public String pay_time;
    /**
     * Returned by getCourseCount, so the course count means units, not lessons.
     */
    public int unit_num;//单元数量

    public int getCourseCount(){
        return this.unit_num;
    }

    public int getBuyCount() {
        return this.joined_nums;
    }

    public boolean isAlreadyBought() {
        return is_pay == 1;
    }

    public String getPayTime() {
        return pay_time;
    }

    /**
     * This is the only setter; every other field is changed directly.
     */
    public void setPayTime(String payTime) {
        pay_time = payTime;
    }

    public String getCover(){
        return pic;
    }

    public String getSubTitle(){
        return description;
    }

    public String getTitle(){
        return title;
    }

    public String getId(){
        return id;
    }
}
