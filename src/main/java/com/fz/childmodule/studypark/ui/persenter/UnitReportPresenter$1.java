/*
 * Builds the unit report screen from the network response: a top row with mastery percentage,
 * accuracy rate and score, then a word list and a sentence list, each carrying its mastered count.
 * Unlike the study report, both lists are always added, even when empty, and no heading entry is
 * put first. On failure the view shows its error state.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.childmodule.studypark.data.javabean.UnitReport;
import com.fz.childmodule.studypark.data.javabean.UnitReportTop;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class UnitReportPresenter$1 extends FZNetBaseSubscriber<FZResponse<UnitReport>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final UnitReportPresenter presenter;

    public UnitReportPresenter$1(UnitReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String fail) {
        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 25339, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base subscriber handles the failure before the error screen is shown.
        super.onFail(fail);
        this.presenter.view.showError();
    }

    @Override
    public void onSuccess(FZResponse<UnitReport> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25338, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // The data, its words and its sentences are read without null checks, so the response must
        // carry all three.
        UnitReport data = response.data;
        ArrayList<Object> adapterList = new ArrayList<>();
        adapterList.add(new UnitReportTop(data.getMasterPercent(), data.getAccuracyRate(), data.getScore()));
        ArrayList<MasterList.MasterWord> masterWords = new ArrayList<>();
        for (UnitReport.Words word : data.getWords()) {
            masterWords.add(new MasterList.MasterWord(word.getWord(), word.getPhonetic(), word.getTranslate()));
        }
        // Type 2 with the mastered word count; for example 5 words with a count of 3 gives a list
        // of 5 entries tagged with 3.
        MasterList masterList = new MasterList(2, data.getMasterWordCount());
        masterList.setMasterWordList(masterWords);
        adapterList.add(masterList);
        ArrayList<MasterList.MasterSentence> masterSentences = new ArrayList<>();
        for (UnitReport.Sentences sentence : data.getSentences()) {
            // Sentence text is read through getWord on each sentence item.
            masterSentences.add(new MasterList.MasterSentence(sentence.getWord(), sentence.getTranslate()));
        }
        // The sentence list uses type 4 and carries the mastered sentence count.
        MasterList sentenceList = new MasterList(4, data.getMasterSentenceCount());
        sentenceList.setMasterSentenceList(masterSentences);
        adapterList.add(sentenceList);
        // The adapter list always has exactly three rows: top, words, sentences.
        this.presenter.view.showReport(data, adapterList);
    }
}
