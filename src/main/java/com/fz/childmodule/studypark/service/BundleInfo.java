/*
 * Holds one sale bundle as flat public fields named after the server's JSON keys. Because it is
 * Serializable, it can travel inside a Cartoon through Intent extras.
 */
package com.fz.childmodule.studypark.service;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class BundleInfo implements IKeep, Serializable {
    public String id;
    public String serie_id;
    public String pack_ids;
    public String days;
    public String title;
    public String type;
    /**
     * price and vip_price are floats, while original_price is text, so comparing them needs a
     * parse.
     */
    public float price;
    public float vip_price;
    public String status;
    public String sort;
    public int sv;
    public int fake_base_sv;
    public long create_time;
    public long update_time;
    public String remark;
    public String introduce_url;
    public String original_price;
    public String abord_pay_notice;
    public int sku;
    public String mini_add_teacher_url;
    public String buyable_pic;
    public String unbuyable_pic;
    public List<Integer> pack_id_list;
    public int isBuy;
    public String is_show_sale_icon;
    public long start_time;
}
