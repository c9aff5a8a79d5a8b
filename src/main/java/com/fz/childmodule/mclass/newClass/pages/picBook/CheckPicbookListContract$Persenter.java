/*
 * Declares what the picture-book list fragment can ask of its presenter: the level list, the books
 * and their type, loading and searching, a filter, level selection, and a visibility mode.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface CheckPicbookListContract$Persenter extends IBasePresenter {
    List<PicBookLevelInfo> getLevelInfos();

    List<PicBookHomeItem> getPicBookList();

    ArrayList<PicBookHomeItem> getPicBookItems();

    String getType();

    void loadPicBooks(String text);

    void setFilter(String filter);

    /**
     * Levels are addressed by id, matching the id that the activity stores as each level view's
     * tag.
     */
    void setLevelSelected(String levelId, boolean selected);

    void setSearchText(String text);

    void setVisibilityMode(int mode);
}
