/*
 * Presenter contract for the collected picture-book list, with the same edit-mode members as the
 * FM contract: checkbox changes, the checked count, deleting the checked items, clearing the
 * selection and cancelling one collection.
 */
package com.fz.childmodule.mine.collection.contract;

import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface FZCollectionPicBookContract$IPrepsenter extends FZListDataContract$Presenter<FZCollectionPicBook> {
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
