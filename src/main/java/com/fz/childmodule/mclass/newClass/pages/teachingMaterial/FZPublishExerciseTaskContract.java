package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.List;

/**
 * Contract of FZPublishExerciseTaskContract: the pieces FZPublishExerciseTaskContract.Presenter, FZPublishExerciseTaskContract.View gathered as its nested types.
 */
public interface FZPublishExerciseTaskContract {

    interface Presenter extends IBasePresenter {
        int getSelectedIndex();
        /**
         * The class is identified by its list position (as the class item reports it). isChecked
         * adds it to the selection or removes it.
         */
        void selectClass(int clazzId, boolean isChecked);
        List<FZClassBean> getAllClasses();
        List<FZClassBean> getSelectedClasses();
        /**
         * total is the task times, sent as the task's multi_task_times. isWord picks between the
         * page's own textbook ids and the textbook saved in the preferences.
         */
        void releaseTask(String total, String exerciseId, boolean isWord);
    }

    interface View extends FZIBaseView<FZPublishExerciseTaskContract.Presenter> {
        void showMessage(String message);
        void showLoading();
        Context getContext();
        /**
         * total is the names of the classes the task went to, passed back with the server's
         * success result.
         */
        void onReleaseSuccess(FZReleaseTaskSucBean mReleaseTaskSucBean, String total);
    }
}
