/*
 * Contract for a study report: the view shows the report with a list of objects, supplies mastered
 * words and sentences as strings, and takes list-data callbacks; the presenter adds nothing.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.StudyReport;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

/**
 * 文件描述： 学习报告
 */
public interface StudyReportContract {

    interface View extends FZIBaseView<Presenter>,FZIListDataView {
        String getMasteredWords();

        String getMasteredSentences();



        void showReport(StudyReport data, List<Object> objects);

    }

    interface Presenter extends FZIBasePresenter {

    }
}
