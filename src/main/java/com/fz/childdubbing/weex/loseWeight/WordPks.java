/*
 * Holds one word knowledge point; KnowledgeWordVH shows root_en, cn and soundmark, and plays the
 * audio link on click.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

public class WordPks implements IKeep {

    public String id;
    public String root_en;
    public String example_sentence_cn;
    public String example_sentence_en;
    public String cn;
    public String audio;
    public String soundmark;   // 发音
    public int is_single_word;

    @Deprecated
    public YoudaoWordTrans youdao;
}
