/*
 * Splits the lyric text into lines that fit the available width and emits them as one ItemData
 * array. Text that fits, or a width of 0, gives a single line covering progress 0 to the span.
 * Otherwise lines are cut greedily from the front with getTextToTargetWidth, and each line gets
 * the progress range its characters occupy. Only onNext is called here, once, with no completion
 * or error.
 */
package com.fz.lib.childbase.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public class LyricLayout$3$1 implements ObservableSource<LyricLayout.ItemData[]> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LyricLayout$3 function;
    public final Integer maxWidth;

    public LyricLayout$3$1(LyricLayout$3 function, Integer maxWidth) {
        this.function = function;
        this.maxWidth = maxWidth;
    }

    @Override
    public void subscribe(Observer<? super LyricLayout.ItemData[]> observer) {
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 28963, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            float textWidth = this.function.layout.textPaint.measureText(this.function.text);
            // maxWidth is 0 when LyricLayout$4 posted and the layout was still unmeasured, and the
            // text then stays one line.
            if (textWidth < this.maxWidth || this.maxWidth.intValue() == 0) {
                observer.onNext(new LyricLayout.ItemData[]{new LyricLayout.ItemData(this.function.text, 0, this.function.layout.width)});
            } else {
                // Count the lines by breaking the text the same way the loop below does, since
                // character-wise breaks can need more lines than the width ratio suggests.
                int itemCount = 0;
                for (String rest = this.function.text; !rest.isEmpty(); itemCount++) {
                    String part = this.function.layout.getTextToTargetWidth(rest, this.maxWidth.intValue());
                    if (part.isEmpty()) {
                        break;
                    }
                    // Because part is a prefix of rest, the first match removed is that prefix.
                    // Pattern.quote keeps regex characters in the lyric literal.
                    rest = rest.replaceFirst(Pattern.quote(part), "");
                }
                LyricLayout.ItemData[] itemData = new LyricLayout.ItemData[itemCount];
                String temp = this.function.text;
                for (int i = 0; i < itemCount; i++) {
                    String text = this.function.layout.getTextToTargetWidth(temp, this.maxWidth.intValue());
                    temp = temp.replaceFirst(Pattern.quote(text), "");
                    int startCount = i == 0 ? 0 : itemData[i - 1].endCount;
                    int endCount = i == itemCount - 1 ? this.function.width : this.function.layout.getCountForText(text);
                    itemData[i] = new LyricLayout.ItemData(text, startCount, endCount);
                }
                observer.onNext(itemData);
            }
        }
    }
}
