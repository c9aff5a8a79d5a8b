/*
 * Holds a looked-up word with its meaning and phonetic; toString assembles a readable string with
 * CommonHelper builder helpers.
 */
package com.fz.childmodule.mclass.data.bean;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;

public class FZMyTranslateBean implements IKeep {

    public String word;
    public String WordCount;
    public String meaning;
    public String usphonetic;
    public String Translated;

    @Override
    public String toString() {
        // Only word, meaning and usphonetic are appended; WordCount and Translated are left out of
        // the text.
        StringBuilder builder = CommonHelper.newBuilderOf("FZMyTranslateBean{word='");
        CommonHelper.appendCharString(builder, word, '\'', ", meaning='");
        CommonHelper.appendCharString(builder, meaning, '\'', ", usphonetic='");
        return CommonHelper.appendStringChars(builder, usphonetic, '\'', '}');
    }
}
