package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * One word or sentence card from Knowledges.knowledges. The field comments mark which kind uses
 * each field. is_single_word is an int flag, not a boolean.
 */
public class KnowledgeCard implements IKeep {
    public int mPosition;

    /**
     * word && sentence
     */
    public String pic;
    /**
     * word && sentence
     * translation
     */
    public String cn;
    /**
     * word && sentence
     * voice
     */
    public String audio; //MP3地址
    /**
     * word
     * word root
     */
    public String root_en;
    /**
     * word
     * content
     */
    public String example_sentence_en;
    /**
     * word
     * translation
     */
    public String example_sentence_cn;
    /**
     * word && sentence
     */
    public int is_single_word;
    /**
     * word || sentence
     */
    public String example_sentence_en_audio; //MP3地址
    /**
    * word && sentence
    */
    public int id;

}
