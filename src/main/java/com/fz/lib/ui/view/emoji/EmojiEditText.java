/*
 * Edit text that, after each change, scans the whole text for bracketed tokens and draws the known
 * ones as images. A TextWatcher calls dealExpression, which matches tokens with a regex.
 * highlightEmojis looks each token up in EmojiParser.emojiMap, resolves the drawable by name and
 * covers the token with an ImageSpan, leaving the characters unchanged.
 */
package com.fz.lib.ui.view.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context) {
        super(context);
        init(context);
    }

    public Context context;

    public final void init(Context context) {
        this.context = context;

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dealExpression(s);
            }
        });

        this.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 对文本进行正则判断，如果符合要求，则以表情图片代替
     */
    private void dealExpression(Editable text) {
        // Matches '[', one or more characters other than ']', then ']', as in "[OK]"; the case
        // flag does not carry over to the exact map lookup, so "[ok]" matches here but is skipped
        // later.
        Pattern p = Pattern.compile("(\\[[^]]+])", Pattern.CASE_INSENSITIVE);
        try {
            highlightEmojis(context, text, p);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
    }

    public final void highlightEmojis(Context context, Editable editable, Pattern pattern) {

        final Matcher matcher = pattern.matcher(editable);
        int lastPos = 0;
        // Stops once a span has reached the end of the text; skipped tokens do not move lastPos.
        while (matcher.find() && lastPos < editable.length()) {
            final String rawEmoji = matcher.group();

            final String drawableName = EmojiParser.emojiMap.get(rawEmoji);
            if (TextUtils.isEmpty(drawableName)) {
                continue;
            }
            // getIdentifier returns 0 when the app package has no drawable of that name, and such
            // tokens get no span.
            final int resId =
                    context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (resId != 0) {
                final Drawable drawable = getContext().getResources().getDrawable(resId);
                // Shows the image at a third of its intrinsic size, so a 96 x 96 drawable is drawn
                // at 32 x 32.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 3,
                        drawable.getIntrinsicHeight() / 3);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                lastPos = matcher.start() + rawEmoji.length();
                // Each pass spans every match again, and spans from earlier passes are not removed
                // here.
                editable.setSpan(imageSpan, matcher.start(), lastPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
