/*
 * Describes a textbook's store and usage state, turning its integer flags into boolean checks and
 * choosing which field serves as the book's id.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZCollationDetail implements IKeep, Serializable{
    public String id;
    public String name;
    public String pic;
    public float price;
    public float vip_price;
    public String description;
    public String book_info;

    public int is_add;// 1=已添加
    public long end_time;//书的使用期限 -1=永久
    public int is_end;//是否到期   0=未到期  1=已到期

    public String zip;
    public int book_type;//是否是人教社教材，1是
    public int is_buy;//是否购买
    public int buy_days;
    public int free_num;

    public String pic_prefix;
    public String mp3_prefix;

    public String json_url;
    public long update_time;


    public boolean isRenJiao() {
        return book_type == 1;
    }

    /**
     * For book_type 1 the id comes from book_info, so that field must hold the id for such books.
     * Every other type uses id.
     */
    public String getId() {
        if (isRenJiao()) {
            return book_info;
        }
        return id;
    }

    public boolean isAdd() {
        return is_add == 1;
    }

    public boolean isExpires() {
        return is_end == 1;
    }

    public boolean isNeverExpires() {
        return end_time == -1;
    }

    public String getZipUrl() {
        return zip;
    }

    /**
     * Pairs with isBuy: true stores 1 and false stores 0. Any other stored value, such as 2, reads
     * as not bought.
     */
    public void setIsBuy(boolean isBuy){
        this.is_buy = isBuy ? 1 : 0;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    /**
     * Only price decides this and vip_price is ignored, so a price of 0 or below counts as free.
     */
    public boolean isFree() {
        return price <= 0f;
    }
}
