/*
 * Carries phonetic explanation data: a list of explanation entries with audio, picture and video
 * references, an overall score, and a list of speech phrase entries.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZPhoneticExplains implements IKeep {

    public List<ExplainsBean> explains;
    public int score;
    public List<SpeechcraftBean> speechcraft;

    /**
     * One phonetic explanation with its content, IPA text, audio key, IPA audio file and their
     * durations.
     */
    public static class ExplainsBean implements IKeep {
        public String status;
        public int audio_key_duration;
        public int ipa_audio_duration;
        public String id;
        public String pronun_pic;
        public String pronun_video;
        public String audio_key;
        public String ssound_dict;
        public String content;
        public String brief_content;
        public String ipa88;
        public String ipa_audio_file;
    }

    /**
     * Phrase entry with its content, scene list, audio key and duration.
     */
    public static class SpeechcraftBean implements IKeep {
        public String status;
        public String id;
        public String content;
        public String scenelist;
        public String audio_key;
        public int audio_key_duration;
    }
}
