/*
 * Holds the integral text and icon URL shown in the dialog's integral row.
 */
package com.fz.childmodule.mine.vipbirthgift.model;

public class SingleInteger {
    public String value;
    public String iconUrl;

    public SingleInteger(String value, String iconUrl) {
        this.value = value;
        this.iconUrl = iconUrl;
    }
}
