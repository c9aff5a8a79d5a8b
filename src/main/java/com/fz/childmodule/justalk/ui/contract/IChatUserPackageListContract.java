package com.fz.childmodule.justalk.ui.contract;

import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.lib.childbase.FZListDataContract;

/**
 * Contract IChatUserPackageListContract; holds the members of the IChatUserPackageListContract.IPresenter, IChatUserPackageListContract.IView pieces.
 */
public interface IChatUserPackageListContract {

    /**
     * Paged list presenter for UserChatPackage items.
     */
    interface IPresenter extends
            FZListDataContract.Presenter<UserChatPackage> {}

    /**
     * List view bound to the user package list presenter.
     */
    interface IView extends
            FZListDataContract.View<IPresenter> {}
}
