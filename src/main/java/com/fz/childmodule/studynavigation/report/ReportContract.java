/*
 * Contract for the report screen: the presenter supplies list data, a first-load flag, load timing
 * and a help URL, and the view renders a StudyReport and three float texts.
 */
package com.fz.childmodule.studynavigation.report;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Description：报告 contract
 */

public interface ReportContract {
    interface Presenter extends FZIBasePresenter {
        List<Object> getDataList();

        boolean isFirstLoad();

        void setLoadDuration(int loadDuration);

        String getHelpUrl();
    }

    interface View extends FZIBaseView<Presenter> {
        void showList(StudyReport report);

        void showFloat(String last_week_achievement, String great_show_text, String study_count_text);
    }
}
