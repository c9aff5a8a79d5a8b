/*
 * Builds the line views once the split lyric arrives. For each ItemData it creates a
 * GradientRectTextView with that line's text, the white color and its start and end progress. It
 * stores the view in the layout's textViews array and adds it to the layout in order.
 */
package com.fz.lib.childbase.widget;

import android.widget.LinearLayout;

import com.fz.lib.childbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class LyricLayout$1 implements Consumer<LyricLayout.ItemData[]> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LyricLayout layout;

    public LyricLayout$1(LyricLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(LyricLayout.ItemData[] datas) {
        if (!PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 28957, new Class[]{LyricLayout.ItemData[].class}, Void.TYPE).isSupported) {
            // The array is replaced on every call, so seekTo, reset and release act on the newest
            // set of lines.
            this.layout.textViews = new GradientRectTextView[datas.length];
            for (int i = 0; i < datas.length; i++) {
                LyricLayout.ItemData data = datas[i];
                this.layout.textViews[i] = new GradientRectTextView(this.layout.getContext());
                this.layout.textViews[i].setText(data.text);
                this.layout.textViews[i].setTextColor(this.layout.getResources().getColor(R.color.white));
                this.layout.textViews[i].setLyricProgress(data.startCount, data.endCount);
                // Only the last line gets an explicit width equal to its measured text. Earlier
                // lines get the vertical LinearLayout default of full width and wrapped height.
                if (i == datas.length-1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.layout.textPaint.measureText(data.text), LinearLayout.LayoutParams.WRAP_CONTENT);
                    this.layout.addView(this.layout.textViews[i], layoutParams);
                } else {
                    this.layout.addView(this.layout.textViews[i]);
                }
            }
        }
    }
}
