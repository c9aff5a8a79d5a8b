/*
 * Carries the magic school card: titles, picture, current stage progress and button text, or a
 * placeholder tip when no stage is given.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomeMagicSchool implements Serializable {
    public String title;//上方标题
    public String subTitle;//底部小标题
    public String pic;
    public CurrentStage currentStage;
    public String buttonMsg;

    /**
     * 如果要用“开启闯关”的时候currentStage和buttonMsg参数均为空
     */
    public String nullTip;//占位提示，非“开启闯关”

    /**
     * Inner, non-static class, so each instance is tied to an enclosing HomeMagicSchool; its
     * progress values such as pass_stage against total_stage are whole-number counts.
     */
    @Keep
    public class CurrentStage implements Serializable {
        public String title;
        public int level;//魔法阶级
        public int star;//魔法星星
        public int pass_stage;//完成阶段
        public int total_stage;//总阶段
        public int stone;//宝石册页数
        public int total_stone;//宝石册页满格数
        public int total_star;
    }
}
