/*
 * Declares the view side of the works home screen, which receives its tab list from the presenter.
 */
package com.fz.childmodule.dubbing.work.works;

import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

public interface NewHomeWorkContract$View extends IBaseView<NewHomeWorkPresenter> {
    void showTabList(List<TabListEntity> tabList);
}
