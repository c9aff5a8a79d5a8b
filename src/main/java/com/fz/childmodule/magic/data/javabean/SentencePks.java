/*
 * One sentence knowledge point of a level: its Chinese text, root, example pair and is_single_word
 * flag. The field comment shows sample values.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class SentencePks implements IKeep {

    /**
     * id : 536
     * cn : 喜欢画画
     * root_en :
     * example_sentence_cn :
     * example_sentence_en :
     * is_single_word : 1
     */

    public String id;
    public String cn;
    public String root_en;
    public String example_sentence_cn;
    public String example_sentence_en;
    public int is_single_word;
}
