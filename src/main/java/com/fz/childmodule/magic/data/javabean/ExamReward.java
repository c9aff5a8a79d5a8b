/*
 * Exam submission result from MagicNetApi.getExamReward: the star count before and after, and the
 * bonus props granted.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class ExamReward implements IKeep {
    /**
     * 原有星星个数
     */
    public int oldStar;
    /**
     * 星星总个数
     */
    public int star;

    /**
     * 奖励
     */
    public List<PropItem> bonus;

}
