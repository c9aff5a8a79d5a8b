/*
 * Contract for an MVP list screen whose presenter hands the view its list of FZAdvertBean adverts
 * for display.
 */
package com.fz.childmodule.mine.recommend_app;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

import java.util.List;

public interface FZAppToolsContract {
    interface Presenter extends IBasePresenter {
        List<FZAdvertBean> getAdverts();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

    }
}
