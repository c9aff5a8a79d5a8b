/*
 * Carries an evaluation reward: the current and previous star counts plus a bonus prop list.
 */
package com.fz.childmodule.stage.data.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 测评奖励
 */
@Keep
public class ExamReward {

    public int star;//当前星星数量
    public int oldStar;//之前星星数量
    public List<PropItem> bonus;
}
