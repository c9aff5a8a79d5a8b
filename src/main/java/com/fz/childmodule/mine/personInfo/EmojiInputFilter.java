package com.fz.childmodule.mine.personInfo;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Rejects typed or pasted text that contains an emoji (the name and signature fields keep plain
 * text only).
 */
public class EmojiInputFilter implements InputFilter {

    public Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (emojiPattern.matcher(source).find()) {
            return "";
        }
        return null;
    }
}
