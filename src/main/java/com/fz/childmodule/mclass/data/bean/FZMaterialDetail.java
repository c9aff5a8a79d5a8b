/*
 * Carries a textbook material's details. Its int flags read as booleans, and only the value 1
 * means true. Books with book_type 1 are identified by book_info instead of id.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * detail
 */
public class FZMaterialDetail implements IKeep, Serializable {

    public String id;
    public String name;
    public String pic;
    public String description;//简介
    public float price;
    public float vip_price;
    public String zip;//下载路径
    public String json_url;
    public String book_info;//人教点读的kunit数据
    public long end_time;//到期时间
    public String mp3_prefix;
    public String pic_prefix;//课本封面图域名前缀
    public int buy_days; // 可以购买的天数
    public int free_num;//试看页数
    public int book_type;// 1人教点读
    public int is_buy;//是否购买过 0-未购买 1-已购买
    public int is_add;// 是否已添加至购物车
    public int is_end; // 是否到期 0-未到期 1-已到期
    public long update_time;

    /**
     * Returns book_info for type 1 books and id for all others, so callers get a single key either
     * way.
     */
    public String getId() {
        if (isRenJiao()) {
            return book_info;
        } else {
            return id;
        }
    }

    public String getZipUrl() {
        return zip;
    }

    public void setIsBuy(boolean isBuy) {
        this.is_buy = isBuy ? 1 : 0;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public boolean isExpires() {
        return is_end == 1;
    }

    public boolean isAdd() {
        return is_add == 1;
    }

    /**
     * An end_time of -1 marks a book that never expires; is_end is checked separately by
     * isExpires.
     */
    public boolean isNeverExpires() {
        return end_time == -1;
    }

    /**
     * Only price is checked, so a zero or negative price counts as free whatever vip_price holds.
     */
    public boolean isFree() {
        return price <= 0;
    }

    public boolean isRenJiao() {
        return book_type == 1;
    }
}
