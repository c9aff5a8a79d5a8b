/*
 * Holds the price details of one main course as read from the server, and exposes them through
 * getters only.
 */
package com.fz.childmodule.commonpay.payMainCourse;

import androidx.annotation.Keep;

@Keep
public class MainCoursePayDetail {
    private String id;
    private float  price;
    private String title;
    private int unit_num;
    private float vip_price;
    private int is_see;

    public String getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getUnit_num() {
        return unit_num;
    }

    public float getVip_price() {
        return vip_price;
    }

    /**
     * The flag is an int, and only 1 counts as true; 0 or any other value means no trial.
     */
    public boolean isTrySee(){
        return is_see == 1;
    }
}
