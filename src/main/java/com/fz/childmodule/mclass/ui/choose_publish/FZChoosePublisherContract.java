/*
 * Defines the view and presenter pair for a publisher picker built on the shared list contract:
 * the presenter takes a selection and a filter key, and it reads and sets whether a next step is
 * enabled.
 */
package com.fz.childmodule.mclass.ui.choose_publish;

import com.fz.childmodule.mclass.data.bean.FZChoosePublisher;
import com.fz.lib.childbase.FZListDataContract;

public interface FZChoosePublisherContract {

    interface View extends FZListDataContract.View<Presenter> {
        void showToast(String msg);

        void showEmptyMessage(String msg);
    }

    interface Presenter extends FZListDataContract.Presenter<FZChoosePublisher> {
        void selectPublisher(FZChoosePublisher publisher);


        void setNextEnabled(boolean enabled);


        boolean isNextEnabled();

        void filter(String key);
    }

    /**
     * Stands apart from View and holds only setNextEnabled, the same signature as the presenter's
     * setter.
     */
    interface NextEnableView {
        void setNextEnabled(boolean enabled);
    }
}
