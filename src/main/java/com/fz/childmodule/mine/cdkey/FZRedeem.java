/*
 * Data holder for one redeemed code, read by FZCdKeyActivateVH. @Keep keeps its field names from
 * being stripped or renamed during shrinking.
 */
package com.fz.childmodule.mine.cdkey;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZRedeem implements IKeep {
    public String sn_id;               //会员卡SN编号
    public String title;               //套餐标题
    public String description;         //套餐描述
    public long start_time;          //有效开始时间
    public long end_time;            //失效结束时间
    public long exchange_time;       //兑换时间
    public String pic;                 //图片地址
    /**
     * Text shown in the code row of FZCdKeyActivateVH.
     */
    public String code;
}
