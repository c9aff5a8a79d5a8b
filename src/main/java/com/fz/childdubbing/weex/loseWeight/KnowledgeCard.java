/*
 * Holds one knowledge card's public fields: picture, Chinese meaning, audio, root, example
 * sentence text and audio, and id. mPosition is an int kept beside them.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.lib.childbase.data.IKeep;

public class KnowledgeCard implements IKeep{

    public int mPosition;
    public String pic;
    public String cn;
    public String example_sentence_en_audio;
    public String audio;
    public String root_en;
    public int id;
    public String example_sentence_en;
    public String example_sentence_cn;
    public int is_single_word;
}
