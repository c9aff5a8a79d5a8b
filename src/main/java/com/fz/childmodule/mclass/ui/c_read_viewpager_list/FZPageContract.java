/*
 * Contract for one page screen, whose presenter only hands the view the PageBean it shows.
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPageContract {
    interface IView extends FZIBaseView<IPresenter> {

    }

    interface IPresenter extends FZIBasePresenter  {
        FZCollationData.BookBean.PageBean getPage();
    }
}
