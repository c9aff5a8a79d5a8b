/*
 * Gson model of one word in a report: the user's recording as audio_key with start and end, and a
 * nested Translate holding the word, its US phonetic and its meaning. getPhonetic,
 * getStandardAudio, getTranslate and getWord all read through youdao_trans, so it must be set,
 * from JSON or by setWord, before they are called.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class ReportWord implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Translate youdao_trans;
    public String audio_key;
    public int start;
    public int end;

    public int getYourAudioStart() {
        return start;
    }

    /**
     * Length of the user's recording in the same units as start and end: start 1200 and end 2000
     * give 800.
     */
    public int getYourAudioDuration() {
        return end - start;
    }

    public String getYourAudio() {
        return audio_key;
    }

    public String getPhonetic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24317, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Builds the phonetic text from "[", usphonetic and "]", so a phonetic of ab shows as
        // [ab].
        return CommonHelper.appendTwoString(CommonHelper.newBuilderOf("["), youdao_trans.usphonetic, "]");
    }

    public String getStandardAudio() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24318, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The standard pronunciation URL is the dictionary voice endpoint with the word and a type
        // parameter appended.
        return CommonHelper.appendTwoString(CommonHelper.newBuilderOf("http://dict.youdao.com/dictvoice?audio="), youdao_trans.word, "&amp;type=1");
    }

    public String getTranslate() {
        return youdao_trans.meaning;
    }

    public String getWord() {
        return youdao_trans.word;
    }

    public void setWord(Translate word) {
        youdao_trans = word;
    }

    @Keep
    public static class Translate implements IKeep{
        public String usphonetic;
        public String word;
        public String meaning;
    }
}
