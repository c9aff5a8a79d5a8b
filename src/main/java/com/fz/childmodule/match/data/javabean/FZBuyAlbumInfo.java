/*
 * Holds an album's purchase offer and formats its validity for display.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZBuyAlbumInfo implements IKeep {
    public String albumId;
    public String title;
    public int count;
    public float price;
    public float vipPrice;
    public int validity;//时长(月) 小于0时 代表永久

    /**
     * Any negative month count shows the permanent label; 0 yields "0个月".
     */
    public String getValidity() {
        if (validity < 0) {
            return "永久有效";
        } else {
            return validity + "个月";
        }
    }
}
