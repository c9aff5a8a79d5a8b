/*
 * Handles the study report request: on success it turns the StudyReport into the ordered row list
 * the view's adapter shows, and on failure it switches the view to its error state. The list
 * starts with a summary row. The word and sentence sections each add a MasterInfo row and a
 * MasterList only when that section exists and has a non-empty improves list. Each MasterList
 * starts with a heading entry taken from the view, followed by one entry per improve, and the
 * finished list goes to showReport with the report itself.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.MasterInfo;
import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.childmodule.studypark.data.javabean.StudyReport;
import com.fz.childmodule.studypark.vh.StudyReportTop;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class StudyReportPresenter$1 extends FZNetBaseSubscriber<FZResponse<StudyReport>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owning presenter, whose view receives every outcome of this request.
     */
    public final StudyReportPresenter presenter;

    public StudyReportPresenter$1(StudyReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String fail) {
        // If a hot patch is installed for this method, the patch has already run and the original
        // body is skipped; the same check opens each method here.
        if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 25333, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base subscriber handles the failure first, then the view is moved to its error
        // state.
        super.onFail(fail);
        this.presenter.view.showError();
    }

    @Override
    public void onSuccess(FZResponse<StudyReport> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25332, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        ArrayList<Object> adapterList = new ArrayList<>();
        // The data is used without a null check, so a successful response must carry a report.
        StudyReport studyReport = response.data;
        // The summary row pairs finished lessons with total lessons, and total training time with
        // training days.
        StudyReportTop studyReportTop = new StudyReportTop();
        studyReportTop.setCompletedTime(studyReport.getFinishedNum());
        studyReportTop.setTotalTime(studyReport.getLessonsNum());
        studyReportTop.setStudyTimeCount(studyReport.getTrainTotalTime());
        studyReportTop.setStudyDayCount(studyReport.getTrainDays());
        adapterList.add(studyReportTop);
        // A missing words object or an empty improves list skips the whole words section; with 3
        // improves it adds a MasterInfo row and a MasterList holding 4 entries.
        if (studyReport.getWords() != null && FZUtils.isNotEmptyList(studyReport.getWords().getImproves())) {
            // Type 1 marks the words section, with the grasped, learned and total counts passed
            // through in that order.
            adapterList.add(new MasterInfo(1, studyReport.getWords().getGraspedNum(), studyReport.getWords().getLearnedNum(), studyReport.getWords().getNum()));
            ArrayList<MasterList.MasterWord> masterWords = new ArrayList<>();
            // The first entry is a heading built from the view's text with empty analysis and
            // translation, so the list always holds one more entry than there are improves.
            masterWords.add(new MasterList.MasterWord(this.presenter.view.getMasteredWords(), "", ""));
            for (StudyReport.Improves improve : studyReport.getWords().getImproves()) {
                masterWords.add(new MasterList.MasterWord(improve.getContent(), improve.getContentAnalysis(), improve.getTranslate()));
            }
            // The word list uses type 1 and the sentence list below uses type 3, while the
            // MasterInfo rows use 1 and 2.
            MasterList masterList = new MasterList(1);
            masterList.setMasterWordList(masterWords);
            adapterList.add(masterList);
        }
        // The same guard as for words: sentences are shown only when present with at least one
        // improve.
        if (studyReport.getSentences() != null && FZUtils.isNotEmptyList(studyReport.getSentences().getImproves())) {
            adapterList.add(new MasterInfo(2, studyReport.getSentences().getGraspedNum(), studyReport.getSentences().getLearnedNum(), studyReport.getSentences().getNum()));
            ArrayList<MasterList.MasterSentence> masterSentences = new ArrayList<>();
            masterSentences.add(new MasterList.MasterSentence(this.presenter.view.getMasteredSentences(), ""));
            for (StudyReport.Improves improve : studyReport.getSentences().getImproves()) {
                masterSentences.add(new MasterList.MasterSentence(improve.getContent(), improve.getTranslate()));
            }
            MasterList sentenceList = new MasterList(3);
            sentenceList.setMasterSentenceList(masterSentences);
            adapterList.add(sentenceList);
        }
        // Row order is summary, then the words pair, then the sentences pair, with either pair
        // possibly absent.
        this.presenter.view.showReport(studyReport, adapterList);
    }
}
