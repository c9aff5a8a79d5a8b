/*
 * Colours the first occurrence of a target string inside a text with a foreground colour span.
 */
package com.fz.lib.childbase.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class SpannableStringUtils {

  /**
   * 文字中高亮关键词
   *
   * @param wholeText 完整文字
   * @param target    高亮文字
   * @param color     高亮字体颜色
   * @return SpannableStringBuilder
   */
  /** Same as highlightText. */
  public static SpannableStringBuilder getHighlightText(String wholeText, String target, @ColorInt int color) {
    return highlightText(wholeText, target, color);
  }

  public static SpannableStringBuilder highlightText(String wholeText, String target,
                                                     @ColorInt int color) {
    SpannableStringBuilder spannable = new SpannableStringBuilder(wholeText);
    // Empty text or an empty target returns the text without any span.
    if (TextUtils.isEmpty(wholeText) || TextUtils.isEmpty(target)) {
      return spannable;
    }

    CharacterStyle span = new ForegroundColorSpan(color);
    // Only the first match is coloured: in "hello world" with target "o", the span covers index 4
    // to 5 and the later "o" stays plain.
    if (wholeText.contains(target)) {
      int index = wholeText.indexOf(target);
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside the
      // colour.
      spannable.setSpan(span, index, index + target.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }
}
