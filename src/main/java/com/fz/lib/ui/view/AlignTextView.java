/*
 * A text view that stretches each wrapped line to the full width between the paddings by adding
 * equal space after each character. onDraw walks the Layout's lines and passes every line but the
 * last to drawAlignedLine, and draws the last line at natural spacing. When the XML flag
 * alignOnlyOneLine is set and the text fits on one line, that single line is stretched too. Text
 * that is not a plain String falls back to the standard TextView drawing.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlignTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once in the constructor; it only matters when the layout has exactly one line.
     */
    public boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If a patch takes over, attributes are not read and alignOnlyOneLine keeps its default of
        // false.
        if (PatchProxy.proxy(new Object[]{context,attrs}, this, changeQuickRedirect, false, 31034, new Class[]{Context.class,AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_AlignTextView);
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.lib_ui_AlignTextView_lib_ui_alignOnlyOneLine, false);
        typedArray.recycle();
    }

    public final void drawAlignedLine(Canvas canvas, String line, float y, float desiredWidth) {
        // An empty line draws nothing.
        if (PatchProxy.proxy(new Object[]{canvas,line,Float.valueOf(y),Float.valueOf(desiredWidth)}, this, changeQuickRedirect, false, 31036, new Class[]{Canvas.class,String.class,Float.TYPE,Float.TYPE}, Void.TYPE).isSupported || line.length() < 1) {
            return;
        }
        float start = (float) getPaddingLeft();
        int count = line.length() - 1;
        // A line ending in a newline closes a paragraph and keeps natural spacing; a one-character
        // line has no gaps to widen, and this branch also avoids dividing by a count of zero.
        if (line.charAt(line.length() - 1) == '\n' || count == 0) {
            canvas.drawText(line, start, y, getPaint());
            return;
        }
        // Spare width = measured width - text width - left padding - right padding; for example
        // 300 - 200 - 10 - 10 = 80.
        float delt = (((float) getMeasuredWidth()) - desiredWidth) - ((float) getPaddingLeft());
        float width = (float) getPaddingRight();
        float x = start;
        float delt2 = delt - width;
        int count2 = count;
        // Each character is measured and drawn on its own; with "abcde" and 80 spare pixels, the 4
        // gaps get 20 pixels each.
        for (int i = 0; i < line.length(); i++) {
            String charAt = String.valueOf(line.charAt(i));
            float desiredWidth2 = StaticLayout.getDesiredWidth(charAt, getPaint());
            canvas.drawText(charAt, x, y, getPaint());
            x += desiredWidth2 + (delt2 / (float) count2);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 31035, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        CharSequence text = getText();
        // Anything other than a String, such as styled text, is drawn by TextView as usual.
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String str = (String) text;
        Layout layout = getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // Layout baselines exclude the top padding, so it is added here.
            int baseline = layout.getLineBaseline(i) + getPaddingTop();
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            if (!this.alignOnlyOneLine || layout.getLineCount() != 1) {
                if (i == layout.getLineCount() - 1) {
                    // The last line takes everything from its start to the end of the text, and
                    // the loop ends here.
                    canvas.drawText(str.substring(lineStart), (float) getPaddingLeft(), (float) baseline, getPaint());
                    return;
                }
                drawAlignedLine(canvas, str.substring(lineStart, lineEnd), (float) baseline, StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint()));
            } else {
                // Reached only when alignOnlyOneLine is set and there is exactly one line, so that
                // single line is stretched.
                drawAlignedLine(canvas, str.substring(lineStart, lineEnd), (float) baseline, StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint()));
            }
        }
    }
}
