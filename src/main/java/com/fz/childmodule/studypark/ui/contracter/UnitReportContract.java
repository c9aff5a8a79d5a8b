/*
 * Contract for a unit report: the view shows a UnitReport with a list of objects and takes
 * list-data callbacks; the presenter adds nothing.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.UnitReport;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

/**
 * 文件描述： 阶段报告
 */

public interface UnitReportContract {

    interface View extends FZIBaseView<Presenter>,FZIListDataView {
        void showReport(UnitReport report, List<Object> list);


    }

    interface Presenter extends FZIBasePresenter {

    }
}
