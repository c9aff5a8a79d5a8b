/*
 * Holds one answer option: its text, whether it is the heard target, its index, and whether it is
 * visible, chosen and correct.
 */
package com.fz.childmodule.stage.evaluate.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class TargetStringBean implements IKeep, Serializable{
    public boolean isVisible;//选项能否显示
    public boolean isTarget;//该选项是否为目标选项, 即听到的选项
    public String text;//选项内容
    public int optionIndex;//选项下标，3选项-》0,1,2, 4选项-》0,1,2,3
    public boolean isSure;//是否已选择该选项作为结果,true=已选择该答案-文字颜色改变
    public boolean isCorrect;//选中的该选项是否是正确答案

    /**
     * Only text and isTarget are set here, so optionIndex starts at 0 and the other flags start at
     * false.
     */
    public TargetStringBean(String text, boolean isTarget) {
        this.text = text;
        this.isTarget = isTarget;
    }
}
