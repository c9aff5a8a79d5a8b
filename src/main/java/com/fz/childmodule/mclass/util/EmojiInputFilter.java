/*
 * Input filter that rejects inserted text containing a character matched by emojiPattern. On a
 * match it shows a toast and returns an empty string, so nothing is inserted; otherwise it returns
 * null, which keeps the edit as typed.
 */
package com.fz.childmodule.mclass.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.compat.FZToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiInputFilter implements InputFilter {
    public Context context;
    /**
     * Matches surrogate pairs in the two high-surrogate blocks, the U+1F900 to U+1FBFF emoji, and
     * the U+2600 to U+27FF symbol range.
     */
    public Pattern emojiPattern = Pattern.compile(
        "[\ud83C\udC00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udd00-\ud83e\udfff]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    public EmojiInputFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The matcher runs over the whole source sequence, not only start to end, and one match
        // drops the entire insertion; for example, pasting two letters plus one matched symbol
        // inserts nothing.
        Matcher matcher = emojiPattern.matcher(source);
        if (matcher.find()) {
            FZToast.showResToast(context, R.string.child_class_no_system_support);
            return "";
        }
        return null;
    }
}
