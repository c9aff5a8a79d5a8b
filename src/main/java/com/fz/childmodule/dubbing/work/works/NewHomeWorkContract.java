package com.fz.childmodule.dubbing.work.works;

import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.fz.lib.base.mvp.IBaseView;
import java.util.List;

/**
 * Contract of NewHomeWorkContract: the pieces NewHomeWorkContract.View gathered as its nested types.
 */
public interface NewHomeWorkContract {
    /**
     * Receives the tab list once the presenter subscribes.
     */
    interface View extends IBaseView<NewHomeWorkPresenter> {
        void showTabList(List<TabListEntity> tabList);
    }
}
