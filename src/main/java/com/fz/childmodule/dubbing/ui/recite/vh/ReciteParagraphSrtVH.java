/*
 * Joins a list of subtitle lines into one paragraph and colours its words by their grades.
 * updateView concatenates the texts and appends all word results in list order into one synthetic
 * DubbingSrt, then passes it to refreshDubSrt. That method sets a base colour and shows the text
 * after a three-space prefix. It then colours each word the same way as the single-line holder,
 * using one running offset across the whole paragraph.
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
import com.fz.childmodule.dubbing.databinding.ModuleDubItemParagraphBinding;
import com.fz.childmodule.dubbing.dub.model.DubbingScore;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * description：把多条字幕拼接成一段并显示
 */
public class ReciteParagraphSrtVH extends BaseViewHolder {

    public ModuleDubItemParagraphBinding binding;

    @Override
    public void findView(View convertView) {
        binding = ModuleDubItemParagraphBinding.bind(convertView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_dub_item_paragraph;
    }

    @Override
    public void updateView(Object item, int position) {
        // Unchecked cast: the adapter item must be a List of DubbingSrt, and a null element would
        // throw below.
        List<DubbingSrt> srtBodies = (List<DubbingSrt>) item;
        //把所有的字幕拼接，所有的分数也拼接起来
        StringBuilder sb = new StringBuilder();
        List<GradeResult.WordResult> completeResultList = new ArrayList<>();
        DubbingSrt completeDubbingSrt = new DubbingSrt();

        for(int i = 0; i <  srtBodies.size(); i++){

            // Texts are appended with no separator added, so any spacing between lines must
            // already be in each srtBody.
            sb.append(srtBodies.get(i).srtBody);

            // Lines with no grade or no word list add nothing to the merged list, but their text
            // is still appended. Word lookup therefore still runs over the full paragraph.
            if(srtBodies.get(i).gradeResult != null && srtBodies.get(i).gradeResult.getWordResultList() != null){
                completeResultList.addAll(srtBodies.get(i).gradeResult.getWordResultList());
            }

            // Overwritten on every pass, so the last line's recording flag wins. An empty list
            // leaves the new object's initial value.
            completeDubbingSrt.isRecording = srtBodies.get(i).isRecording;
        }

        GradeResultImpl gradeResult = new GradeResultImpl();
        gradeResult.setWordResultList(completeResultList);
        completeDubbingSrt.srtBody = sb.toString();
        // The merged result is attached only when at least one word result exists. An unscored
        // paragraph therefore keeps a null gradeResult, and refreshDubSrt skips all word
        // colouring.
        if(completeResultList.isEmpty() == false) {
            completeDubbingSrt.gradeResult = gradeResult;
        }
        refreshDubSrt(completeDubbingSrt,position);
    }

    //显示拼接后的字幕，并按得分着色
    private void refreshDubSrt(DubbingSrt srtBody, int position){
        // White while recording, dark grey otherwise; this only matters for words that get no
        // span.
        if(srtBody.isRecording){
            binding.paragraphText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }else {
            binding.paragraphText.setTextColor(ContextCompat.getColor(mContext, R.color.m_dub_comment_333333));
        }

        // If the last merged word scored above zero, the base colour is forced back to dark grey
        // even during recording.
        if(srtBody.gradeResult != null && srtBody.gradeResult.getWordResultList().isEmpty() == false){
            int length = srtBody.gradeResult.getWordResultList().size();

            if(srtBody.gradeResult.getWordResultList().get(length - 1) != null){
                double score = srtBody.gradeResult.getWordResultList().get(length - 1).getScore();

                if(score > 0){
                    binding.paragraphText.setTextColor(ContextCompat.getColor(mContext, R.color.m_dub_comment_333333));
                }
            }
        }

        FZLogger.debug("aaa", "\u6574\u5408\u7684\u8bed\u53e5---->" + srtBody.srtBody);
        // The three-space prefix moves every character of the paragraph three positions right.
        // Lookups run on this prefixed text, so the span positions already include the shift.
        binding.paragraphText.setText(CommonHelper.newBuilderOf("   ").append(srtBody.srtBody).toString(), TextView.BufferType.SPANNABLE);

        Spannable spannable = (Spannable) binding.paragraphText.getText();

        if (srtBody.gradeResult != null) {
            // Carries the end of the previous matched word across the joined lines. Repeated words
            // in different lines then map to successive occurrences in order.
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

                    // A score of -1 would land in the below-60 band, so it is overridden here to
                    // orange.
                    if (w.getScore() == -1) {//分数为-1的显示为橙色
                        colourId = R.color.m_dub_F9AD28;
                    }

                    // A score of exactly 0 is checked after the bands and the -1 case, and turns
                    // the word white.
                    if(w.getScore() == 0){
                        colourId = R.color.white;
                    }

                    // Skips a word that was not found or whose computed end passes the text
                    // length, so an out-of-range span is never set.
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
