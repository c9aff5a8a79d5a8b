package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * 绘本评论抽取集点卡获得的信息
 */
public class MarCardInfo implements IKeep {
    /**
     * 是否有抽取集点卡机会
     */
    public String has_mark_privilege;

    /**
     * mark_card_num 1 从集点卡中抽取
     */
    public int mark_card_num;
}
