/*
 * List row for one SentencePks. findView caches the sentence and meaning text views from
 * fz_list_item_launch_know_sentence, and updateView writes the example sentence's English and
 * Chinese into them.
 */
package com.fz.childdubbing.weex.loseWeight;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseViewHolder;

public class KnowledgeSentenceVH extends FZBaseViewHolder {

    public TextView mTvSentence;
    public TextView mTvMean;

    @Override
    public void findView(View contentView) {
        mTvSentence = contentView.findViewById(R.id.mTvSentence);
        mTvMean = contentView.findViewById(R.id.mTvMean);
    }

    @Override
    public void updateView(Object data, int position) {
        // The cast is unchecked, so any other data type throws ClassCastException.
        updateView((SentencePks) data, position);
    }

    public void updateView(SentencePks data, int position) {
        mTvSentence.setText(data.example_sentence_en);
        mTvMean.setText(data.example_sentence_cn);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_list_item_launch_know_sentence;
    }
}
