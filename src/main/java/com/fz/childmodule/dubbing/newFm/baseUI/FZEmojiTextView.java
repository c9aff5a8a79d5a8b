/*
 * Text view that replaces bracketed emoticon tags in whatever text it is given with scaled image
 * spans. Every setText call copies the text into a SpannableString and runs dealExpression on it.
 * dealExpression compiles the bracket pattern and hands it to addEmojiSpans. The result is then
 * stored as spannable text.
 */
package com.fz.childmodule.dubbing.newFm.baseUI;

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

    public FZEmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks the pattern's matches, looks each one up in FZEmojiParser, resolves the drawable by
     * name and covers the tag with an ImageSpan. The start argument only stops the loop once a
     * span has reached the end of the text.
     */
    public final void addEmojiSpans(Context context, Spannable spannable, Pattern patten, int start) throws Exception {
        if(PatchProxy.proxy(new Object[]{context,spannable,patten,start},this,
                changeQuickRedirect,false,4409,new Class[]{Context.class,Spannable.class,Pattern.class,int.class},
                void.class).isSupported){
            return;
        }
        Matcher matcher = patten.matcher(spannable);
        // find() runs before the length test. For example, in "hi[微笑]" the span covers offsets 2
        // to 6, start becomes 6, which equals the length, and the loop ends.
        while (matcher.find() && start < spannable.length()) {
            String key = matcher.group();
            String unicode = FZEmojiParser.emojiToDrawable.get(key);
            // Tags with no table entry, including case variants, are skipped and stay as plain
            // text.
            if (TextUtils.isEmpty(unicode)) continue;
            int resId = context.getResources().getIdentifier(unicode, "drawable", context.getPackageName());
            if (resId != 0) {
                Drawable drawable = getContext().getResources().getDrawable(resId);
                int h = drawable.getIntrinsicHeight();
                int w = drawable.getIntrinsicWidth();
                // Draws the image at a third of its intrinsic size, shifted 5 pixels down; a 90×90
                // drawable gets the bounds (0, 5, 30, 35).
                drawable.setBounds(0, 5, w / 3, h / 3 + 5);
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                start = matcher.start() + key.length();
                spannable.setSpan(span, matcher.start(), start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(PatchProxy.proxy(new Object[]{text,type},this,
                changeQuickRedirect,false,4407,new Class[]{CharSequence.class,BufferType.class},
                void.class).isSupported){
            return;
        }
        // A null text becomes empty, and the passed buffer type is replaced by SPANNABLE so the
        // spans added here are kept.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        dealExpression(spannable);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * 处理表情
     */
    private void dealExpression(Spannable spannable) {
        if(PatchProxy.proxy(new Object[]{spannable},this, changeQuickRedirect,false,4408,new Class[]{Spannable.class},
                void.class).isSupported){
            return;
        }
        // 根据 正则表达式 匹配相应的表情
        Pattern pattern = Pattern.compile("(\\[[^\\]]+\\])", Pattern.CASE_INSENSITIVE);
        // Any failure while adding spans is only logged, so the text is still shown without
        // images.
        try {
            addEmojiSpans(getContext(),spannable,pattern,0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
    }
}
