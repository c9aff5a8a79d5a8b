package com.fz.childmodule.studynavigation.dubReport;

import android.app.Activity;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Contract of the dubbing report: the presenter loads the work's report and the free-use quota,
 * the view shows the report and the knowledge points.
 */
public interface DubbingReprtContract {

    interface Presenter extends FZIBasePresenter {
        /**
         * Free-use quota of a user without SVIP (AI pronunciation correction and grading).
         */
        AbTestCount getAbTestCount();

        Cartoon getCartoon();

        CompositeDisposable getCompositeDisposable();

        String getShowId();

        boolean isFromShowDub();

        boolean isIsFreeGrade();

        int getInstitutionId();

        void getReportKnowledge();
    }

    interface View extends FZIBaseView<Presenter> {
        Activity getCurActivity();

        void showError();

        void showKnowledge(List<DubbingReprotKnowledge.KpListsBean> data);

        void showReport(DubbingReprotKnowledge report, boolean isSvip);
    }
}
