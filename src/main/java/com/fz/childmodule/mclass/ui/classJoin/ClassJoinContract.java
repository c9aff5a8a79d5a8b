package com.fz.childmodule.mclass.ui.classJoin;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract of ClassJoinContract: the pieces ClassJoinContract.Presenter, ClassJoinContract.View gathered as its nested types.
 */
public interface ClassJoinContract {

    /**
     * Both arguments arrive non-empty from ClassJoinFragment, which checks them before calling.
     */
    interface Presenter extends FZIBasePresenter {

        void joinClass(String classCode, String nickName);
    }

    /**
     * Callbacks the presenter calls when the join request succeeds or fails.
     */
    interface View extends FZIBaseView<ClassJoinContract.Presenter> {
        void showJoinFailure();

        void showJoinSuccess();
    }
}
