/*
 * Shows one example sentence as its English text and Chinese meaning. It is filled through
 * updateView in a list, or by KnowledgeVH when that class builds rows by hand.
 */
package com.fz.childmodule.magic.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.SentencePks;
import com.fz.lib.childbase.FZBaseViewHolder;

public class KnowledgeSentenceVH extends FZBaseViewHolder {

    public TextView sentenceText;
    public TextView meanText;

    @Override
    public int getLayoutResId() {
        return R.layout.module_magic_vh_knowledge_sentence;
    }

    @Override
    public void findView(View view) {
        sentenceText = view.findViewById(R.id.mTvSentence);
        meanText = view.findViewById(R.id.mTvMean);
    }

    @Override
    public void updateView(Object data, int position) {
        bindSentence((SentencePks) data, position);
    }

    /**
     * position is not used, and both SentencePks fields are set as they are.
     */
    public void bindSentence(SentencePks sentencePks, int position) {
        sentenceText.setText(sentencePks.example_sentence_en);
        meanText.setText(sentencePks.example_sentence_cn);
    }
}
