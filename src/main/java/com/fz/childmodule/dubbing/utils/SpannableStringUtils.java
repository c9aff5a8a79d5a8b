/*
 * Attaches one colour, size or bold span to the first occurrence of a target substring and returns
 * the builder, so calls can be chained, for example setBoldSpan(setSizeSpan(setColorSpan(text,
 * target, color), target, 18), target).
 */
package com.fz.childmodule.dubbing.utils;

import android.graphics.Typeface;
import androidx.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpannableStringUtils {

    /**
     * 设置文字颜色
     */
    public static SpannableStringBuilder setColorSpan(String text, String target, @ColorInt int res) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(target)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(res);
            // Only the first match is styled: for text 90 of 90 and target 90, indexOf gives 0 and
            // the span covers 0 to 2, leaving the second 90 plain.
            if (text.contains(target)) {
                int start = text.indexOf(target);
                int end = start + target.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the
                // span.
                builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 设置文字大小
     */
    public static SpannableStringBuilder setSizeSpan(SpannableStringBuilder builder, String target, int textSize) {
        if (TextUtils.isEmpty(target)) {
            return builder;
        }
        if (builder.toString().contains(target)) {
            int start = builder.toString().indexOf(target);
            int end = start + target.length();

            // The true flag makes textSize a dip value, so it scales with screen density.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
            builder.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 设置部分文字加粗（一个字符串只能设置一次）
     */
    public static SpannableStringBuilder createBoldText(String text, String target) {
        // A null text returns null rather than a builder, so callers must check the result before
        // using it.
        if (text == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        return setBoldSpan(builder, target);
    }

    /**
     * 设置文字加粗
     */
    public static SpannableStringBuilder setBoldSpan(SpannableStringBuilder builder, String target) {
        if (TextUtils.isEmpty(target)) {
            return builder;
        }
        if (builder.toString().contains(target)) {
            int start = builder.toString().indexOf(target);
            int end = start + target.length();

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
