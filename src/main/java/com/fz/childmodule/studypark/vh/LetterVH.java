/*
 * Renders one letter cell of a fill-in test from a FillTest.Word. A blank cell shows an underline
 * and shows its text only once the text is non-empty, coloured by word.checked. A fixed letter is
 * shown in white with no underline.
 */
package com.fz.childmodule.studypark.vh;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FillTest;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 填空测试中单个字母的VH
 */

public class LetterVH<D extends FillTest.Word> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView letterText;
    public View lineView;

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_letter;
    }

    @Override
    public void findView(View itemView) {

        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25533, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        letterText = itemView.findViewById(R.id.tv_letter);
        lineView = itemView.findViewById(R.id.view_line);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25535,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws if the bound item is not a FillTest.Word.
        FillTest.Word word = (FillTest.Word) data;
        if (PatchProxy.proxy(new Object[]{word, new Integer(position)}, this, changeQuickRedirect, false, 25534,
                new Class[]{FillTest.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (word.blank) {
            // The letter is made INVISIBLE rather than GONE, so the cell keeps its size while
            // nothing has been entered.
            letterText.setVisibility(View.INVISIBLE);
            lineView.setVisibility(View.VISIBLE);

            // With empty text, the letter stays hidden, although the TextView may still hold text
            // from an earlier bind.
            if (!TextUtils.isEmpty(word.text)) {
                letterText.setText(word.text);
                letterText.setVisibility(View.VISIBLE);

                // Checked answers use colour c1, and unchecked ones use c10.
                letterText.setTextColor(ContextCompat.getColor(mContext, word.checked ? R.color.c1 : R.color.c10));
            }
        }else {
            letterText.setText(word.text);
            letterText.setVisibility(View.VISIBLE);
            letterText.setTextColor(Color.WHITE);
            // Fixed letters drop the underline with GONE, and the explicit white colour overrides
            // any answer colour left from a previous blank bind.
            lineView.setVisibility(View.GONE);
        }
    }
}
