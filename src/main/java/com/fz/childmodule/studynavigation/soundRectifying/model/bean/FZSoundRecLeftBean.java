/*
 * Plain public-field bean for one left-side item: text and media references first, then phonetic
 * and display flags, then playing, finished and play-all state that code can change freely.
 */
package com.fz.childmodule.studynavigation.soundRectifying.model.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZSoundRecLeftBean implements IKeep {

    public String content;
    /**
     * This duration is a String, unlike the int durations in FZPhoneticExplains, so copying
     * between them needs a conversion.
     */
    public String audio_duration;//单词音频时长
    public String audio_key;
    public String ipa88;
    public String brief_content;
    public String pronun_video;
    public String pronun_pic;
    public String ipa_audio_file;
    public String wordGradeAudioKey;

    public String mPhoneTic;
    public boolean isShowPronunPic;
    public boolean isshowPronunVideo;

    public boolean isPlaying;
    public boolean isFinish;
    public boolean isNeedPlayAll;

}
