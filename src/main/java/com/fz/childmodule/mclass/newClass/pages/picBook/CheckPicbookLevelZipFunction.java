/*
 * Merges the two zipped level responses by restoring the user's last chosen level. It reads the
 * level id saved for the current user, marks the matching level in the first response as selected,
 * and falls back to the first level when nothing was saved. Only the first response is returned
 * and the second is not read. The chosen id is written to presenter.mCurLevel, which the level
 * subscriber then uses to load books.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.BiFunction;

import java.util.Iterator;
import java.util.List;

public class CheckPicbookLevelZipFunction implements BiFunction<FZResponse<List<PicBookLevelInfo>>, FZResponse<List<PicBookLevelInfo>>, FZResponse<List<PicBookLevelInfo>>> {
    public final CheckPicbookListPresenter presenter;

    public CheckPicbookLevelZipFunction(CheckPicbookListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FZResponse<List<PicBookLevelInfo>> apply(FZResponse<List<PicBookLevelInfo>> response1, FZResponse<List<PicBookLevelInfo>> response2) throws Exception {
        // 重新获取上次选中的分级
        this.presenter.mCurLevel = PreferenceHelper.getInstance(this.presenter.mView.getContext()).getString(this.presenter.getUser().uid, "PREFER_KEY_PICBOOK_LAST_LEVEL", "-1");
        // "-1" is the default returned when no level was stored. If a saved id matches none of the
        // levels, nothing is marked selected but mCurLevel keeps the saved id.
        if (!"-1".equals(this.presenter.mCurLevel)) {
            Iterator<PicBookLevelInfo> iterator = response1.data.iterator();

            while (iterator.hasNext()) {
                PicBookLevelInfo levelInfo = iterator.next();
                // Stops at the first level whose id matches, so later duplicates stay unselected.
                if (levelInfo.id.equals(this.presenter.mCurLevel)) {
                    levelInfo.isSelected = true;
                    break;
                }
            }
        } else {
            // With no saved level the first level is selected and its books are loaded; an empty
            // list throws here.
            response1.data.get(0).isSelected = true;
            this.presenter.mCurLevel = response1.data.get(0).id;
        }

        return response1;
    }
}
