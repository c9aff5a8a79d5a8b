package com.fz.childmodule.dubbing.work.works;

import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.fz.lib.base.mvp.IBaseView;
import java.util.List;

/**
 * Contract NewHomeWorkContract: its pieces (files) NewHomeWorkContract$View folded in as nested types; those files stay out of the build.
 */
public interface NewHomeWorkContract {
    /**
     * Receives the tab list once the presenter subscribes.
     */
    interface View extends IBaseView<NewHomeWorkPresenter> {
        void showTabList(List<TabListEntity> tabList);
    }
}
