/*
 * Holds one birthday gift entry: its tag, title, description, amount, rate type, target id,
 * picture and type.
 */
package com.fz.childmodule.mine.vipbirthgift.model;

import com.fz.lib.childbase.data.IKeep;

/**
 * description : 生日礼包
 * <p>
 */
public class BirthdayGiftEntity implements IKeep {
    public String tag;
    public String title;     // 优惠券标题
    public String description; // 副标题描述
    public float amount;        // 金额
    public int rate_type;       // 类型
    public String targetId;
    public String pic;          // 商品图片
    public String type;
}
