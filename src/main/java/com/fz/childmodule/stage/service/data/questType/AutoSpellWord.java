/*
 * Word entry plus in_spell_word, which holds right_word and the spell_word_choose pieces. The
 * entry also carries an analysis field.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoSpellWord implements Serializable {
    public String soundmark;
    public String pic;
    public String example_sentence_en;
    public String root_en;
    public String cn;
    public String en;
    public String example_sentence_cn;
    public InSpellWordBean in_spell_word;
    /**
     * Typed as the shared Analysis class, unlike the nested analysis beans in the Listen, Oral and
     * Sen types.
     */
    public Analysis analysis;

    @Keep
    public static class InSpellWordBean implements Serializable {
        public String right_word;
        public List<String> spell_word_choose;
    }
}
