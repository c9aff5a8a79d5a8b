/*
 * Album purchase info held as plain fields: title, normal and vip price, count, validity and album
 * id.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZBuyAlbumInfo implements FZBean {
    public String title;
    public float price;
    public float vipPrice;
    public int count;
    public int validity;

    public String albumId;
}
