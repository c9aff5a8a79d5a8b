/*
 * Holds one sentence knowledge point: its English root, Chinese meaning, example sentence pair and
 * an is_single_word flag.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

public class SentencePks implements IKeep {

    public String id;
    public String root_en;
    public String example_sentence_cn;
    public String example_sentence_en;
    public int is_single_word;
    public String cn;
}
