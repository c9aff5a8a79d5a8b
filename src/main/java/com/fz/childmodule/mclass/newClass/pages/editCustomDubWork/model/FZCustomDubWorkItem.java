/*
 * Holds one sentence of a custom dubbing assignment, covering its text, translation, audio paths,
 * scores and per-row UI flags. It is Serializable, and Gson also sends it as JSON.
 * getFormatEnglish turns the first line of content into plain text, using isBlend to decide
 * whether inline markup has to be stripped.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 自定义配音 model
 */
@Keep
public class FZCustomDubWorkItem implements Serializable, IKeep {
    /**
     * Static handle that Robust's PatchProxy consults; being static, it is skipped by Gson.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String chinese;
    public int completion;
    public String content;
    public int fluency;
    public String follow_detail_id;
    public String follow_id;
    public String id;
    /**
     * These UI state flags are ordinary fields, so both Java serialization and Gson carry them
     * with the sentence data.
     */
    public boolean isInSubmitStatus;
    public boolean isPlayingOriginal;
    public boolean isPlayingSelfAudio;
    public boolean isRecording;
    public String ori_audio;
    public String recordFilePath;
    public String recordOriginalPath;
    public CommonGradeResult scoreGrade;
    public boolean showTranslation;
    public String show_translation;
    public String sort;
    public String stu_audio_length;
    public String stu_audio_path;
    public String task_id;
    public String title;
    public String user_audio_length;
    public String user_audio_path;
    public ArrayList<HashMap> wordScoresMap;
    public String word_scores;
    public String score;
    public String audio_path_local;  //本地音频链接
    public String audio_path;  //音频链接
    public String audio_length; //音频时长
    public int recordDataLen;
    public int recordTimeLen;

    public int sum = 0;
    public int accuracy;

    /**
     * Matches the whole text: a '{' on the first line, later a "(z:" or "(Z:" group closed by ')',
     * then a '}', then anything including line breaks; for example "I {like(z:xi huan)} it"
     * matches. A null text throws inside Pattern.matches.
     */
    public static boolean isBlend(String text) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 9984,
                new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return Pattern.matches(".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*", text);
    }

    public String getFormatEnglish() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9983,
                new Class[0], String.class);
        if (result.isSupported) {
            return ((String) result.result);
        }
        if (!TextUtils.isEmpty(this.content)) {
            String firstLine = this.content.split("\n", -1)[0];

            if (isBlend(firstLine)) {
                return firstLine.replaceAll("\\((z|Z):[^\\)]*\\)", "").replaceAll("\\{", "").replaceAll("\\}", "");
            }
            return firstLine;
        }
        return this.content;
    }
}
