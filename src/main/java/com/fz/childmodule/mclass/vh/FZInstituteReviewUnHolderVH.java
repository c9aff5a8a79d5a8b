package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper2;

/**
 * One row of the words a student has not mastered: the word, its phonetic, and a button that plays
 * the dictionary's reading of the word. Tapping the button is reported through the callback.
 */
public class FZInstituteReviewUnHolderVH extends FZBaseViewHolder<Object> {
    public Callback callback;
    public TextView wordText;
    public TextView pronounceText;
    public ImageView sourceImage;
    public ImageView recordedImage;
    public FZUnHolderWordInfo wordInfo;

    public FZInstituteReviewUnHolderVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_unmaster_word;
    }

    @Override
    public void findView(View itemView) {
        wordText = (TextView) itemView.findViewById(R.id.tv_word_text);
        pronounceText = (TextView) itemView.findViewById(R.id.tv_pronounce);
        sourceImage = (ImageView) itemView.findViewById(R.id.img_source);
        recordedImage = (ImageView) itemView.findViewById(R.id.img_recorded);
    }

    @Override
    public void updateView(Object data, int position) {
        wordInfo = (FZUnHolderWordInfo) data;
        wordText.setText(wordInfo.word);
        String phonetic = wordInfo.youdao_trans == null ? null : wordInfo.youdao_trans.usphonetic;
        if (TextUtils.isEmpty(phonetic)) {
            pronounceText.setVisibility(View.GONE);
        } else {
            pronounceText.setVisibility(View.VISIBLE);
            pronounceText.setText(String.format("/%s/", phonetic));
        }
        // The row carries no address of the student's own recording, only the dictionary reading.
        recordedImage.setVisibility(View.GONE);
        sourceImage.setVisibility(wordInfo.youdao_trans == null ? View.GONE : View.VISIBLE);
        sourceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wordInfo == null || wordInfo.youdao_trans == null) {
                    return;
                }
                FZAudioHelper2.getInstance().play(wordInfo.getStandardAudio());
                if (callback != null) {
                    callback.onSourceClick("未掌握单词原音");
                }
            }
        });
    }

    public interface Callback {
        void onSourceClick(String label);
    }
}
