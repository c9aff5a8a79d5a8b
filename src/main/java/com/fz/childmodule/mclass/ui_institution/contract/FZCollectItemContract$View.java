/*
 * View half of the contract. Its only added call receives a list of FZDubbingCourseBean to
 * display.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface FZCollectItemContract$View extends FZIBaseView<FZCollectItemContract$Presenter> {
    void showDubbingList(List<FZDubbingCourseBean> dubbingCourseBeans);
}
