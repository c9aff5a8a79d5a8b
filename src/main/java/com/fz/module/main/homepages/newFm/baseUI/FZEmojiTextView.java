/*
 * A TextView that shows bracketed tokens in any text it is given as inline emoji images. setText
 * wraps the text in a SpannableString and dealExpression builds the bracket pattern. addEmojiSpans
 * then looks up each match in FZEmojiParser.emojiResources, resolves the value as a drawable
 * resource name and covers the token with an ImageSpan. The characters stay in the text; only
 * their display changes.
 */
package com.fz.module.main.homepages.newFm.baseUI;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pools;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FZEmojiTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        new Pools.SynchronizedPool<>(10);
    }

    public FZEmojiTextView(Context context) {
        super(context);
    }

    public FZEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void addEmojiSpans(Context context, Spannable text,
                               Pattern pattern, int start) throws Exception {

        // When the patch proxy reports the call as supported, the method returns here and the body
        // below does not run; setText and dealExpression open with the same check.
        if(PatchProxy.proxy(new Object[]{context,text,pattern,new Integer(start)}, this, changeQuickRedirect, false, 33143, new Class[]{Context.class, Spannable.class, Pattern.class, Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // start only seeds nextIndex; the loop stops at the first match found after a span that
        // already reaches the end of the text.
        int nextIndex = start;
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            if(nextIndex >= text.length()){
                break;
            }
            String key = matcher.group();
            String faceName = FZEmojiParser.emojiResources.get(key);
            // A token with no entry, such as [xyz], or [ok] in lower case (the lookup is exact
            // even though the pattern ignores case), stays plain text.
            if(TextUtils.isEmpty(faceName)){
                continue;
            }
            // getIdentifier returns 0 when no drawable of that name exists, and the token is then
            // left unchanged.
            int faceId = context.getResources().getIdentifier(faceName,"drawable",context.getPackageName());
            if(faceId != 0){
                Drawable drawable = getContext().getResources().getDrawable(faceId);
                // The image is drawn at a third of its intrinsic size and shifted 5 px down, so a
                // 90x90 image gets bounds (0,5,30,35).
                drawable.setBounds(0, 5, drawable.getIntrinsicWidth()/3, drawable.getIntrinsicHeight() / 3 + 5);
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                // The span covers exactly the matched token: in "Say [OK]" the token starts at 4,
                // so the span runs from 4 to 8.
                nextIndex = matcher.start() + key.length();
                text.setSpan(span, matcher.start(), nextIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(PatchProxy.proxy(new Object[]{text,type}, this, changeQuickRedirect, false, 33141, new Class[]{CharSequence.class, TextView.BufferType.class},Void.TYPE).isSupported){
            return;
        }
        // Null becomes an empty string. The text is wrapped in a new SpannableString so that spans
        // can be set on it.
        SpannableString ss = new SpannableString(text == null ? "" : text);
        dealExpression(ss);
        // The caller's BufferType is replaced by SPANNABLE because the text now carries spans.
        super.setText(ss, BufferType.SPANNABLE);
    }

    private void dealExpression(Spannable text){
        if(PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 33142, new Class[]{Spannable.class},Void.TYPE).isSupported){
            return;
        }
        // The pattern matches a [ followed by one or more characters other than ], then a ], so
        // [OK] matches and [] does not.
        Pattern pattern = Pattern.compile("(\\[[^\\]]+\\])", Pattern.CASE_INSENSITIVE);
        try {
            addEmojiSpans(getContext(), text, pattern, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
    }

}
