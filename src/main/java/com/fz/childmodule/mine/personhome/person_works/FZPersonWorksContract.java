package com.fz.childmodule.mine.personhome.person_works;

import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZListDataContract;

/**
 * mvp 契约类
 */
public interface FZPersonWorksContract {
    interface IView extends FZListDataContract.View<IPresenter> {
    }

    /**
     * List presenter over FZDubWork items for one person space.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZDubWork> {
        /**
         * Whether the page shown is the signed-in user's own.
         */
        boolean isSelf();

        /**
         * The person's space arrived; the list loads from its first page.
         */
        void setPersonSpace(FZPersonSpace personSpace);
    }
}
