/*
 * A vertical LinearLayout that shows one lyric as several lines, each a GradientRectTextView with
 * its own slice of a shared progress span. setText stores the text and span, then runs an RxJava
 * chain: LyricLayout$4 picks the width, LyricLayout$3 and LyricLayout$3$1 split the text with
 * getTextToTargetWidth and getCountForText, and LyricLayout$1 builds the line views, or
 * LyricLayout$2 reports an error. seekTo, reset and release then act on the textViews array and do
 * nothing while it is null.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

/**
 * 歌词layout
 */
public class LyricLayout extends LinearLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One line of the split lyric: its text and its progress range, from startCount to endCount,
     * on the span given to setText.
     */
    public static class ItemData {
        public String text;
        public int startCount;
        public int endCount;

        public ItemData(String text, int startCount, int endCount) {
            this.text = text;
            this.startCount = startCount;
            this.endCount = endCount;
        }
    }

    //歌词内容
    public String content;
    /**
     * The progress span passed to setText, not a pixel width; getCountForText scales character
     * positions to it.
     */
    public int width;
    public GradientRectTextView[] textViews;
    //用于测量文字宽度
    public TextPaint textPaint;

    public LyricLayout(Context context) {
        this(context, null);
    }

    public LyricLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When a patch takes over, construction stops here, leaving orientation and textPaint
        // unset.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getResources().getColor(R.color.white);
        getResources().getColor(R.color.c1);
        setOrientation(VERTICAL);
        TextView fakeTextView = new TextView(getContext());
        fakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        //noinspection ConstantConditions
        textPaint = fakeTextView.getPaint();
    }

    public LyricLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TextView fakeTextView = new TextView(getContext());
        fakeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textPaint = fakeTextView.getPaint();
    }

    // 按文字在歌词中的位置比例换算出结束进度
    int getCountForText(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 28954, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Example: a content of 10 characters, width 1000 and text found at index 3 with length 4
        // give end 7 and a result of 700. indexOf takes the first occurrence, and intValue
        // truncates toward zero.
        int start = content.indexOf(text);
        int end = text.length() + start;
        Float endPercent = end * 1f / content.length() * 1f * width;
        return endPercent.intValue();
    }

    // 从末尾逐字截短，直到宽度小于目标宽度
    String getTextToTargetWidth(String text, int width) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, width}, this, changeQuickRedirect, false, 28953, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String newText;
        // Tries prefixes from longest to shortest and returns the first that is strictly narrower
        // than width. If even one character is too wide, the whole text comes back, and empty text
        // returns empty.
        for(int i = text.length(); i > 0; i--) {
            newText = text.substring(0, i);
            if(width > textPaint.measureText(newText)) {
                return newText;
            }
        }
        return text;
    }

    /**
     * Splits text into lines no wider than maxWidth (the measured width wins once laid out) and
     * adds one line view each; progress runs from 0 to span across the lines.
     */
    @SuppressWarnings("unchecked")
    public void setText(String text, int span, int maxWidth) {
        content = text;
        width = span;
        Observable.create(new LyricLayout$4(this, maxWidth))
                .<ItemData[]>flatMap(new LyricLayout$3(this, text, span))
                .subscribe(new LyricLayout$1(this), new LyricLayout$2(this));
    }

    public void seekTo(int progress, boolean isAbsoluteProgress) {
        if(PatchProxy.proxy(new Object[]{progress, new Byte(isAbsoluteProgress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28950, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (textViews == null) {
            return;
        }
        // A single line takes progress unshifted, whatever isAbsoluteProgress says.
        if (textViews.length == 1) {
            textViews[0].setProgress(progress);
            return;
        }
        for (int i = 0; i < textViews.length; i++) {
            // Absolute progress goes to every line, shifted by each line's getLastProgress.
            // Relative progress goes only to the first line whose range from getLastProgress to
            // getPendingProgress contains it, with both ends included.
            if(isAbsoluteProgress) {
                textViews[i].setProgress(progress - textViews[i].getLastProgress());
            } else {
                if (progress < textViews[i].getLastProgress() || progress > textViews[i].getPendingProgress()) {
                    continue;
                }
                textViews[i].setProgress(progress - textViews[i].getLastProgress());
                break;
            }
        }
    }

    public void reset() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (textViews == null) {
            return;
        }
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].reset();
        }
    }

    /**
     * Stops the running animation of every line; called when the dubbing page lets its lyric
     * holders go.
     */
    public void release() {
        if (textViews == null) {
            return;
        }
        for (GradientRectTextView textView : textViews) {
            if (textView != null) {
                textView.stopAnimation();
            }
        }
    }
}
