/*
 * Word entry with English and Chinese text, phonetic, picture and example sentences.
 * in_audio_img_choose holds the choices, and each choice flags itself with an int is_correct. The
 * class is Serializable with no serialVersionUID, so adding or removing a field changes the
 * computed stream ID.
 */
package com.fz.childmodule.stage.service.data.questType;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AutoAudioImgChoose implements Serializable {
    public String root_en;
    public String pic;
    public String cn;
    public String en;
    public String soundmark;
    public String example_sentence_en;
    public String example_sentence_cn;
    public InAudioImgChooseBean in_audio_img_choose;

    @Keep
    public static class InAudioImgChooseBean implements Serializable {
        public List<ChooseBean> choose;

        @Keep
        public static class ChooseBean implements Serializable {
            public String option;
            public int is_correct;
        }
    }
}
