/*
 * Handles a tap on a word's add-new-word button: it tracks a my_homework_click event, then packs
 * the word's English text, Chinese meaning and US phonetic into a one-element NewWord list and
 * passes it to vh.addNesWord, which sends the request. The button itself changes only later, when
 * the request's subscriber gets the result.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ui.task_detail.bean.NewWord;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CorrectSoundVH$3 implements View.OnClickListener {
    public final CorrectSoundVH vh ;
    public final FZDubReportHandle.Word word;

    public CorrectSoundVH$3(CorrectSoundVH vh, FZDubReportHandle.Word word ){
        this.vh  = vh;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = CommonHelper.hashMapOfTwo("page_status", (String) ClassSPUtil.getValue(vh.mContext, "task_detail_complete_status", "有未完成得活动"), "click_location", "添加生词");
        vh.mITrackProvider.track("my_homework_click", map);
        List<NewWord> newWords = new ArrayList<>();
        NewWord newWord = new NewWord();
        newWord.word = word.valueEn;
        newWord.meaning = word.valueCh;
        newWord.usphonetic = word.phoneticUs;
        newWords.add(newWord);
        vh.addNesWord(newWords);
    }
}
