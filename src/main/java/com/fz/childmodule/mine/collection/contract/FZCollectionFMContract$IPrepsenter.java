/*
 * Presenter contract for a collected-FM list that has an edit mode. The view reports checkbox
 * changes to it and reads the checked count from it. It can also ask the presenter to delete the
 * checked items, clear the selection or cancel one collection by id.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionFM;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZCollectionFMContract$IPrepsenter extends FZListDataContract$Presenter<FZCollectionFM> {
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

}
