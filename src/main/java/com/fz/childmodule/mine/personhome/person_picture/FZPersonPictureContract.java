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
        void loadPictures(FZPersonSpace fzPersonSpace);

        /**
         * Whether another page of pictures can be loaded.
         */
        boolean hasMore();
    }
}
