package com.fz.childmodule.mine.personhome.person_picture;

import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZListDataContract;

/**
 * mvp 契约类
 */
public interface FZPersonPictureContract {
    interface IView extends FZListDataContract.View<IPresenter> {
    }

    /**
     * List presenter over FZPictureBook items for one person space.
     */
    interface IPresenter extends FZListDataContract.Presenter<FZPictureBook> {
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
