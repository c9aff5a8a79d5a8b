/*
 * Shows one subtitle line in a list row and colours each graded word by its score. findView binds
 * the row layout and must run before updateView, which casts the item to DubbingSrt and hands it
 * to refreshDubSrt. That method picks a base text colour from the recording state and the last
 * word's score. It then walks the word results in order, finds each word in the lowercased text
 * after the previous match, and lays a colour span over it.
 */
package com.fz.childmodule.dubbing.ui.recite.vh;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.databinding.ItemOneDubSrtBinding;
import com.fz.childmodule.dubbing.dub.model.DubbingScore;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.lib.lib_grade.GradeResult;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * description：显示单条字幕，并按单词得分给单词着色
 */
public class ReciteOneSrtVH extends BaseViewHolder {

    public ItemOneDubSrtBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_item_recite_one_dub_srt;
    }

    @Override
    public void findView(View convertView) {
        binding = ItemOneDubSrtBinding.bind(convertView);
    }

    @Override
    public void updateView(Object item, int position) {
        // The adapter item must be a DubbingSrt, or this cast throws ClassCastException.
        DubbingSrt data = (DubbingSrt) item;
        refreshDubSrt(data, position);
    }

    private void refreshDubSrt(DubbingSrt srtBody, int position) {
        // Base colour is white while recording and dark grey otherwise; the word spans below paint
        // over it.
        if (srtBody.isRecording) {
            binding.tvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            binding.tvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.m_dub_comment_333333));
        }

        // If the last graded word scored above zero, the base colour goes back to dark grey even
        // while recording. A non-null gradeResult must return a non-null word list, or this line
        // throws.
        if(srtBody.gradeResult != null && srtBody.gradeResult.getWordResultList().isEmpty() == false){
            int length = srtBody.gradeResult.getWordResultList().size();

            if(srtBody.gradeResult.getWordResultList().get(length - 1) != null){
                double score = srtBody.gradeResult.getWordResultList().get(length - 1).getScore();

                if(score > 0){
                    binding.tvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.m_dub_comment_333333));
                }
            }
        }

        // The SPANNABLE buffer type is what lets getText() be cast to Spannable on the next line.
        binding.tvSrt.setText(srtBody.srtBody, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) binding.tvSrt.getText();
        //添加得分
        if (srtBody.gradeResult != null) {
            // Holds the span end of the previous word and is passed to the next lookup, so a
            // repeated word such as the second "the" in "the cat and the dog" maps to its own
            // occurrence rather than the first.
            int offset = 0;
            for (GradeResult.WordResult w : srtBody.gradeResult.getWordResultList()) {
                if (!TextUtils.isEmpty(w.getWord())) {
                    //找到下标+偏移
                    int start = CommonHelper.indexOfWord(w, spannable.toString().toLowerCase(), offset);
                    offset = CommonHelper.wordLengthOffset(w, start);

                    DubbingScore dubbingScore = new DubbingScore();
                    dubbingScore.end = offset;
                    dubbingScore.startTime = w.getStart();
                    dubbingScore.endTime = w.getEnd();
                    dubbingScore.durTime = w.getDur();
                    dubbingScore.start = start;
                    dubbingScore.color = 0;
                    dubbingScore.score = w.getScore();
                    dubbingScore.audioUrl = w.getAudioUrl();
                    //给出颜色
                    int colourId = R.color.c10;
                    if (w.getScore() < 60) {//错词
                        colourId = R.color.c10;
                    } else if (w.getScore() >= 80) {//正确词
                        colourId = R.color.c1;
                    } else {//两者之间
                        colourId = R.color.c3;
                    }

                    // -1 would otherwise fall in the below-60 band, so it is overridden here to
                    // orange.
                    if (w.getScore() == -1) {//分数为-1的显示为橙色
                        colourId = R.color.m_dub_F9AD28;
                    }

                    // A score of exactly 0 is checked last and gets white, which overrides the c10
                    // band.
                    if(w.getScore() == 0){
                        colourId = R.color.white;
                    }

                    // A word not found in the text (negative start), or one whose end runs past
                    // the text, gets no span and keeps the base colour.
                    if(start >= 0 && offset <= spannable.length()){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, colourId));
                        //修改颜色
                        spannable.setSpan(colorSpan, start, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }
        }
    }
}
