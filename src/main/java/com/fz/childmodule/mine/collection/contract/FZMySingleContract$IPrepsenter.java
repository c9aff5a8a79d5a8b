/*
 * Presenter contract for a paged list of FZDubbingCourseBean items with edit-mode selection:
 * checkbox changes, the checked count, bulk delete and clearing the selection. loadNextPage
 * requests the following page.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZMySingleContract$IPrepsenter extends FZListDataContract$Presenter<FZDubbingCourseBean> {
    /**
     * 清空选择
     */
    void clearSelection();

    /**
     * 取消收藏
     */
    void cancelCollect(String courseId);

    void onCheckedChanged(boolean isChecked, int position);

    boolean isEditMode();

    int getCheckedCount();

    void deleteSelected();

    /**
     * 加载下一页数据
     */
    void loadNextPage();

}
