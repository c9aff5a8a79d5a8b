/*
 * Holds a word, its meaning and its US phonetic; this is the type of WordPks's deprecated youdao
 * field.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

public class YoudaoWordTrans implements IKeep {

    public String word;
    public String meaning;
    public String usphonetic;
}
