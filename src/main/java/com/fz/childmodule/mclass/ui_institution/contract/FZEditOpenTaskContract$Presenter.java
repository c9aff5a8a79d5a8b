/*
 * Presenter calls of the contract: a getter and setter for text, update calls for cover, date,
 * description and title, a hasChanges query, a list of OpenTaskPubItem, and submit.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.ArrayList;

public interface FZEditOpenTaskContract$Presenter extends FZIBasePresenter {
    ArrayList<OpenTaskPubItem> getListData();

    String getText();

    boolean hasChanges();

    void setText(String text);

    void submit();

    void updateCover(String cover);

    void updateDate(String date);

    void updateDescription(String description);

    void updateTitle(String title);
}
