package com.fz.childmodule.mclass.ui_institution.contract;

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

    /**
     * Presenter for publishing an exercise task to the classes that are checked.
     */
    interface Presenter extends IBasePresenter {
        List<FZClassBean> getClassList();

        int getSelectedCount();

        List<FZClassBean> getSelectedClasses();

        void publish(String first, String second, boolean flag);

        void setClassChecked(int i, boolean checked);
    }

    /**
     * View for publishing; on success it gets the release result bean together with a message.
     */
    interface View extends FZIBaseView<FZPublishExerciseTaskContract.Presenter> {
        Context getContext();

        void finishPage();

        void showError(String message);

        void showPublishSuccess(FZReleaseTaskSucBean releaseTaskSucBean, String message);
    }
}
