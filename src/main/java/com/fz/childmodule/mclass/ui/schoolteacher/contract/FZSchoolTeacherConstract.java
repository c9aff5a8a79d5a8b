package com.fz.childmodule.mclass.ui.schoolteacher.contract;

import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZSchoolTeacherConstract: the pieces FZSchoolTeacherConstract.IPresenter, FZSchoolTeacherConstract.IView gathered as its nested types.
 */
public interface FZSchoolTeacherConstract {

    /**
     * Presenter for the school teacher home page, covering adverts, classes, tasks and teacher status.
     */
    interface IPresenter extends FZIBasePresenter {
        void initStartIndex();
        void loadAdvert();
        void loadClasses();
        void loadTeacherStatus();
        void refreshTasks();
        /**
         * Takes the index of the chosen tab.
         */
        void selectTab( int i );
        List<FZTask>getTasks();
    }

    /**
     * View for the school teacher home page.
     */
    interface IView extends FZIBaseView<FZSchoolTeacherConstract.IPresenter> {
        /**
         * The flag decides whether the list is shown.
         */
        void showList( boolean isShowList );
        void setRefreshing( boolean isRefreshing );
        void showAdverts( List<FZAdvertBean> list );
        void showTasks( List<FZTask> list );
        void showClasses( List<FZClassBean> list );
        /**
         * Ends the pull-to-refresh state, as distinct from stopLoading, which ends the loading
         * indicator.
         */
        void hideRefresh();
        void showLoading();
        void stopLoading();
        void showEmpty();
        /**
         * Shows the teacher's auth status returned by loadTeacherStatus.
         */
        void showAuthStatus( FZTeacherAuthStatus fzTeacherAuthStatus );
    }
}
