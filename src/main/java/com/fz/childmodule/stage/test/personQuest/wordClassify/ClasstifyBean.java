/*
 * A serializable data holder with two string fields and one boolean flag, kept by @Keep.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class ClasstifyBean implements IKeep, Serializable {
    public String text;
    public String isCorrect;
    public boolean isSure;
}
