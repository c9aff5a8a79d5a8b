/*
 * Holds one letter for a word-spelling quest, with its option slot and its visible, confirmed and
 * correct flags, which start as false or zero until set.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class LetterBean implements IKeep, Serializable {
    public LetterBean(String letter) {
        this.letter = letter;
    }

    public String letter;
    public int optionIndex;//字母的选项位置
    public boolean isVisible; //是否显示
    public boolean isSure; //是不是确定的
    public boolean isCorrect; //是否正确
}
