/*
 * Presenter side of the picture-book picker. It exposes the loaded items, the checked selection,
 * the type and the level list. It also takes the load, refresh, level-switch and toggle requests
 * that the view forwards by uid, position or level id.
 */
package com.fz.childmodule.mclass.ui_picbook.contract;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface CheckPicbookListContract$Persenter extends IBasePresenter {
    List<PicBookHomeItem> getItems();

    ArrayList<PicBookHomeItem> getCheckedItems();

    String getType();

    void loadPicbookList(String uid);

    void checkItem(int position);

    void loadPicbooks(String uid);

    List<PicBookLevelInfo> getLevelInfos();

    void setLevel(String id, boolean isSelected);

    void refresh(String uid);
}
