/*
 * Contract for a single textbook page: the presenter only supplies that page's data from the
 * collation_detail model, and the view adds nothing to the base view.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZCollationPageContract {

    interface IView extends FZIBaseView<IPresenter> {
    }

    interface IPresenter extends FZIBasePresenter {

        FZCollationData.BookBean.PageBean getPage();
    }
}
