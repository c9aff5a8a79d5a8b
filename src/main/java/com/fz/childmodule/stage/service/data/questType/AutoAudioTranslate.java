/*
 * Word entry with the same fields as the other Auto types. in_audio_translate holds the choices,
 * and each ChooseBean pairs option text with an int is_correct.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoAudioTranslate implements Serializable {
    public String example_sentence_en;
    public String soundmark;
    public String cn;
    public String en;
    public String pic;
    public String example_sentence_cn;
    public String root_en;
    public InAudioTranslateBean in_audio_translate;

    @Keep
    public static class InAudioTranslateBean implements Serializable {
        public List<ChooseBean> choose;

        @Keep
        public static class ChooseBean implements Serializable {
            public String option;
            /**
             * Stored as an int rather than a boolean, with no check on its value, so callers see
             * whatever number was supplied.
             */
            public int is_correct;
        }
    }
}
