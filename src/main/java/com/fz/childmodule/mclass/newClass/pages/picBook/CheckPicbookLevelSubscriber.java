/*
 * Handles the level-list result of the presenter's zipped request. It replaces the presenter's
 * level list with the returned levels, shows the title of any level marked selected, and then
 * loads books for the current level with an empty search. On failure it only defers to the base
 * subscriber.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

import java.util.Iterator;
import java.util.List;

public class CheckPicbookLevelSubscriber extends FZNetBaseSubscriber<FZResponse<List<PicBookLevelInfo>>> {
    public final CheckPicbookListPresenter presenter;

    public CheckPicbookLevelSubscriber(CheckPicbookListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<List<PicBookLevelInfo>> response) {
        super.onSuccess(response);
        // Clearing before adding makes a repeated load replace the old levels instead of appending
        // to them.
        this.presenter.mLevelInfos.clear();
        this.presenter.mLevelInfos.addAll(response.data);
        Iterator<PicBookLevelInfo> iterator = response.data.iterator();

        while (iterator.hasNext()) {
            PicBookLevelInfo levelInfo = iterator.next();
            if (levelInfo.isSelected) {
                this.presenter.mView.showMessage(levelInfo.title);
            }
        }

        // setSearchText reads presenter.mCurLevel, which the zip function has already set by the
        // time this callback runs.
        this.presenter.setSearchText("");
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
    }
}
