package com.fz.childmodule.magic.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class WordPks implements IKeep {

    /**
     * id : 1733
     * cn : (人或物的) 种类
     * root_en : kind
     * example_sentence_cn : 他长得很好看。
     * example_sentence_en : He is a good kind.
     * is_single_word : 0
     * soundmark : [kaind]
     * audio :
     * youdao : {"word":"漫画","meaning":["漫画"],"usphonetic":"màn huà"}
     */

    public String id;
    public String cn;
    public String root_en;
    public String example_sentence_cn;
    public String example_sentence_en;
    public int is_single_word;
    public String soundmark;
    public String audio;
    /**
     * Private with no accessor, so no shown code reads youdao.
     */
    @Deprecated
    private YoudaoWordTrans youdao;

}
