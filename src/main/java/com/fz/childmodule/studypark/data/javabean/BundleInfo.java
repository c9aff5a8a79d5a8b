/*
 * Serializable data holder with public fields for one course package record: its pricing, its real
 * and base sales counts (sv and fake_base_sv), its timing fields, and the pack ids it covers, kept
 * both as pack_id_list and as the pack_ids string.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class BundleInfo implements IKeep, Serializable {
    public String id;
    public String days;
    public int sku;
    public long update_time;
    public String status;
    public String serie_id;
    public int fake_base_sv;//基准售卖数
    public String introduce_url;
    public String remark;//推荐原因
    public String type;//	N: 普通课程包、S: 体验包
    public List<Integer> pack_id_list;
    public String pack_ids;
    public float price;//现价
    /**
     * The types are mixed: price and vip_price are floats, but original_price is a String.
     */
    public String original_price;//原价
    public String sort;//	排序
    public long create_time;
    public int sv;	//售卖数
    public String title;//	课程包名称
    public float vip_price;//会员价，0是免费和会员专享
    public long start_time;	//开课时间
}
