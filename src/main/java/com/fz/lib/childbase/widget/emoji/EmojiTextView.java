/*
 * Shows text in which bracketed emoji tags are drawn as small images. Every setText(CharSequence,
 * BufferType) call wraps the text in a SpannableString and runs dealExpression on it.
 * applyEmojiSpans then puts an ImageSpan over each tag known to both EmojiParser and the drawable
 * resources. The tag characters stay in the text; only the way they are drawn changes.
 */
package com.fz.lib.childbase.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextView extends AppCompatTextView {


    public EmojiTextView(Context context) {
        super(context);
    }



    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes an empty string so a SpannableString can be built, and the buffer type is
        // forced to SPANNABLE whatever type was requested.
        if (text == null) {
            text = "";
        }
        Spannable spannable = new SpannableString(text);
        dealExpression(spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /*
     * 函数功能：找到符号和表情文件名的对应关系，调用匹配正则式函数，将符号置换成表情
     */
    public void dealExpression(Spannable spannable) {
        // 用来匹配 [任意字符] 直到匹配到第一个]结束
        String regex = "(\\[[^\\]]+\\])";
        // The pattern matches "[", at least one character other than "]", then "]": in "hi[OK]!"
        // it finds "[OK]" from 2 to 6, while "[]" is not matched.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        try {
            applyEmojiSpans(getContext(), spannable, pattern,0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
    }


    /**
     *
     * 函数功能：根据String的face内容找到该表情对应的资源ID
     */
    public final void applyEmojiSpans(Context context, Spannable spannable, Pattern pattern, int offset) throws Exception {
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find() && offset < spannable.length()) {
            String faceText = matcher.group();
            String key = EmojiParser.emojiMap.get(faceText);
            // A tag missing from the map is left as plain text.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            int resId = context.getResources().getIdentifier(key, "drawable",
                    context.getPackageName());

            // getIdentifier returns 0 when no drawable has that name, so the tag stays plain text.
            if (resId != 0) {
                Drawable faceDrawable = getContext().getResources().getDrawable(resId);
                // Draws the image at one third of its intrinsic size, shifted down 5 px: a 96x96
                // drawable gets bounds 0,5,32,37.
                faceDrawable.setBounds(0, 5, faceDrawable.getIntrinsicWidth() / 3, faceDrawable.getIntrinsicHeight() / 3 + 5);
                ImageSpan span = new ImageSpan(faceDrawable, ImageSpan.ALIGN_BASELINE);
                int start = matcher.start();
                int end = start + faceText.length();
                spannable.setSpan(span, matcher.start(), end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // offset is only read in the loop condition, which ends the scan once it reaches
                // the text length.
                offset = start + faceText.length();
            }
        }
    }
}
