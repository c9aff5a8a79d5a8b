/*
 * Subscription item model with public fields only; it inherits its separator flags from
 * FZBaseSeparate, so by default the bottom line shows and the top line hides.
 */
package com.fz.childmodule.dubbing.newFm.model;

public class FZSubscribe extends FZBaseSeparate {

    public int id;
    public int cid;
    public String title;
    public int views;
    public int eps;
    public String pic;
    public int latest_id;
    public String latest_title;
    public float price;
    public long update_time;
    public int buy_times;
    public int subscribe_id;
    public String sub_title;
    public float vip_price;
    public int type;
}
