/*
 * Pairs a view that shows whether new words have been added and short toast messages with a
 * presenter that takes a list of new words to add.
 */
package com.fz.childmodule.stage.resolve.auto;

import com.fz.childmodule.stage.resolve.auto.bean.NewWord;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface AutoResolveConstract {

    interface View extends IBaseView<Presenter> {
        void setAddedState(boolean isAdded);

        void showToast(String msg);



    }

    interface Presenter extends IBasePresenter {
        void addNewWords(List<NewWord> newWords);


    }
}
