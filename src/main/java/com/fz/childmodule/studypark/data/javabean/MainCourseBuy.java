/*
 * Purchase data for a main course: id, title, price, a separate price for VIP, a unit count and a
 * trial flag.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class MainCourseBuy implements IKeep{

    public String id;
    public String title;
    public float price;
    public float vip_price;
    /**
     * isTrySee is true only when this is 1; any other value, including the default 0, means no
     * trial viewing.
     */
    public int is_see;
    public int unit_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public float getVip_price() {
        return vip_price;
    }

    public boolean isTrySee() {
        return is_see == 1;
    }

    public int getUnit_num() {
        return unit_num;
    }
}
