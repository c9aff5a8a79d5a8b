/*
 * Renders a paragraph, given as a list of DubbingSrt, as one text block and colours the sentence
 * whose isCurrent is set.
 */
package com.fz.childmodule.dubbing.ui.onedub;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.databinding.ModuleDubItemParagraphBinding;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class ParagraphSrtVH extends BaseViewHolder {
    public ModuleDubItemParagraphBinding binding;

    @Override
    public void findView(View view) {
        binding = ModuleDubItemParagraphBinding.bind(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_dub_item_paragraph;
    }

    @Override
    public void updateView(Object data, int position) {
        // Unchecked cast: the item must be a List of DubbingSrt or a later get fails.
        List<DubbingSrt> list = (List<DubbingSrt>) data;
        SpannableStringBuilder esrt = new SpannableStringBuilder();
        int index = 0;
        ForegroundColorSpan c1Span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c1));
        for (int i = 0; i < list.size(); i++) {
            // Bodies are joined with no separator, so a sentence's start offset equals the summed
            // lengths of the bodies before it.
            esrt.append(list.get(i).srtBody);
            if (list.get(i).isCurrent) {
                // highlight the current sentence within the whole paragraph
                if (i > 0) {
                    // Worked case: bodies "Hi. " (4) and "Bye." (4) with the second current give
                    // index 4 and a span over 4 to 8.
                    for (int n = 0; n < i; n++) {
                        index += list.get(n).srtBody.length();
                    }
                }
                // Inclusive-exclusive means text inserted at the span's start takes the colour and
                // text inserted at its end does not.
                esrt.setSpan(c1Span, index, index + list.get(i).srtBody.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        binding.paragraphText.setText(esrt);
    }
}
