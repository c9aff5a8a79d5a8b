package com.fz.childmodule.mclass.ui.institute;

import android.content.Context;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * @desc 老师端机构
 */

public interface InstituteTeacherContract {

    /**
     * View side of the teacher-side institute contract; a presenter calls these to report messages
     * and end loading.
     */
    interface IView extends FZIBaseView<IPresenter> {
        void showMessage(String message);

        void hideLoading();
          Context getContext();
    }

    interface IPresenter extends FZIBasePresenter{

    }
}
