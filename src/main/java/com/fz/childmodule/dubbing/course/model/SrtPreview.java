/*
 * Builds one subtitle line for preview, pairing its text, translation and time range with a
 * SpannableString in which listed words are coloured. All the work happens in the constructor,
 * which also sets hasWords when any listed word occurs in the line.
 */
package com.fz.childmodule.dubbing.course.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Keep;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

@Keep
public class SrtPreview implements IKeep {

    public int beginTime;
    public int endTime;
    public String srt;
    public String translate;
    public boolean isCurrent;
    public SpannableString showSpannable;
    public boolean hasWords;

    public SrtPreview(boolean isCurrent, String srt, String translate, ArrayList<String> highLight, int beginTime, int endTime) {
        this.isCurrent = isCurrent;
        this.srt = srt;
        this.translate = translate;
        this.beginTime = beginTime;
        this.endTime = endTime;
        showSpannable = new SpannableString(srt);
        if (!FZUtils.isEmptyList(highLight)) {
            for (String word : highLight) {
                // Matching ignores case and finds only the first occurrence, so "apple" in "Apple
                // and apple" colours just the first word. hasWords is set on any match, even an
                // empty word, which matches at 0 but gets no span because endIndex equals index.
                int index = srt.toLowerCase().indexOf(word.toLowerCase());
                if (index != -1) {
                    hasWords = true;
                    int endIndex = index + word.length();
                    if (endIndex > 0 && endIndex > index) {
                        try {
                            // A failed colour lookup is swallowed, leaving that word uncoloured
                            // while hasWords stays true.
                            showSpannable.setSpan(new ForegroundColorSpan(DubApplication.getInstance().context.getResources().getColor(R.color.c1)), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }
}
