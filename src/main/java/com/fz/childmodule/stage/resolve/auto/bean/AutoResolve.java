/*
 * Serializable holder for one automatically resolved entry: its Chinese meaning, root English
 * form, an English example sentence with its translation, and phonetic notation, all set once
 * through the constructor.
 */
package com.fz.childmodule.stage.resolve.auto.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class AutoResolve implements IKeep, Serializable {
    public String cn;
    public String root_en;
    public String example_sentence_en;
    public String example_sentence_cn;
    public String soundmark;


    public AutoResolve(String cn, String root_en, String example_sentence_en, String example_sentence_cn, String soundmark) {
        this.cn = cn;
        this.root_en = root_en;
        this.example_sentence_en = example_sentence_en;
        this.example_sentence_cn = example_sentence_cn;
        this.soundmark = soundmark;
    }
}
