/*
 * A synthetic "all" sub-info that resetSubInfos puts first in the presenter's list. Its id joins
 * the ids of every item in the list it was built from, and its selection state lives only in this
 * object.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;

import java.util.List;

public class FZFunAlbumChoosePresenter$8 implements VideoFilterSubInfo {
    public final FZFunAlbumChoosePresenter presenter;
    public final List list;

    /**
     * Starts false; nothing here ties it to the selection of the other entries.
     */
    public boolean selected;

    public FZFunAlbumChoosePresenter$8(FZFunAlbumChoosePresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public String getId() {
        // Computed on every call from the response list, which does not contain this entry. Items
        // with ids "3" and "7" give "3,7," with a trailing comma.
        return FZFunAlbumChoosePresenter.getSubInfoListId(presenter, list);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return "全部教材";
    }
}
