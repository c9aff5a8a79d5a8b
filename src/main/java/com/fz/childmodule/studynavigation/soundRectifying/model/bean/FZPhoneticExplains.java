/*
 * Data holder for a phonetic explanation: an overall score plus two lists of nested entries. The
 * @Keep annotation and the IKeep marker keep the public field names as they are, so they can be
 * filled by name.
 */
package com.fz.childmodule.studynavigation.soundRectifying.model.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 音标讲解
 */
@Keep
public class FZPhoneticExplains implements IKeep{

    public int score;

    public List<ExplainsBean> explains;

    public List<SpeechcraftBean> speechcraft;

    /**
     * Audio durations here are ints, while ids, status and file references are Strings.
     */
    @Keep
    public static class ExplainsBean implements IKeep{
        public String ssound_dict;
        public String content;
        public int audio_key_duration;
        public String id;
        public String status;
        public String audio_key;
        public String brief_content;
        public String ipa88;
        public String pronun_pic;
        public String pronun_video;
        public int ipa_audio_duration;
        public String ipa_audio_file;
    }

    /**
     * Holds the same content, audio and status fields as ExplainsBean, plus a scenelist string
     * instead of the phonetic and picture fields.
     */
    public static class SpeechcraftBean implements IKeep{
        public String content;
        public int audio_key_duration;
        public String id;
        public String status;
        public String audio_key;
        public String scenelist;
    }
}
