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
        /**
         * Thanks the user for the feedback on a feature that is still being built.
         */
        void showFeedbackDeveloping(String module);

        /**
         * The presenter's list was refilled.
         */
        void showData();

        /**
         * A rating of a feature in development was submitted.
         */
        void onSubmitSuccess(String tag);
          Context getContext();
    }

    interface IPresenter extends FZIBasePresenter{

    }
}
