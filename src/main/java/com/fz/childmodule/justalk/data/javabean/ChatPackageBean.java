/*
 * Purchasable call time package as sent by the server, with prices kept as strings and parsed on
 * demand.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class ChatPackageBean implements IKeep {

    public String title;
    public String total_minutes;
    public String price;
    public String vip_price;
    public String expire;
    public String pk_id;
    public String o_price;
    public int is_top;
    public boolean isChecked;

    /**
     * Parses price; null, empty or non-numeric text falls back to 0. For example, "9.9" gives 9.9f
     * and "abc" gives 0.
     */
    public float getNormalPrice(){
        float mPriceResult;
        try {
            mPriceResult = Float.parseFloat(price);
        }catch (Exception e){
            mPriceResult = 0;
        }
        return mPriceResult;
    }

    /**
     * Uses the same fallback as getNormalPrice, applied to vip_price.
     */
    public float getVipPrice(){
        float mPriceResult;
        try {
            mPriceResult = Float.parseFloat(vip_price);
        }catch (Exception e){
            mPriceResult = 0;
        }
        return mPriceResult;
    }

}
