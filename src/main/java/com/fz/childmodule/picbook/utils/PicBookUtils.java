package com.fz.childmodule.picbook.utils;

import com.meituan.robust.ChangeQuickRedirect;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * @desc : PicBookUtils 绘本工具类
 */

public class PicBookUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * text with the first occurrence of part drawn in color; text unchanged when part is absent.
     */
    public static CharSequence highlight(String text, String part, int color) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (part != null && !part.isEmpty()) {
            int start = text.indexOf(part);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
