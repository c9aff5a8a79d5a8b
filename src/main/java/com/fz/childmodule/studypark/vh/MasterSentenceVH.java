/*
 * Binds one sentence row in the mastery list: the divider is hidden on the first row, the sentence
 * text is set, and the translation appears only when it is present.
 */
package com.fz.childmodule.studypark.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.lib.childbase.FZBaseViewHolder;

public class MasterSentenceVH<D extends MasterList.MasterSentence> extends FZBaseViewHolder<D> {
    public TextView sentenceView;
    public TextView translateView;
    public View dividerLine;

    @Override
    public void findView(View inflaterView) {
        sentenceView = inflaterView.findViewById(R.id.tv_sentence);
        translateView = inflaterView.findViewById(R.id.tv_translate);
        dividerLine = inflaterView.findViewById(R.id.view_line);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_master_sentence;
    }

    @Override
    public void updateView(D masterSentence, int position) {
        // The divider is hidden at position 0, so the first row has no line above it.
        dividerLine.setVisibility(position == 0? View.GONE: View.VISIBLE);
        sentenceView.setText(masterSentence.getSentence());
        // TextUtils.isEmpty treats null and empty strings alike, so a missing translation hides
        // the view. GONE also removes its space so the row shrinks. Visibility is set in both
        // branches because recycled rows keep the state from their previous bind.
        if (TextUtils.isEmpty(masterSentence.getTranslate())) {
            translateView.setVisibility(View.GONE);
        } else {
            translateView.setVisibility(View.VISIBLE);
            translateView.setText(masterSentence.getTranslate());
        }
    }
}
