package com.fz.childmodule.mclass.ui_picbook.contract;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of CheckPicbookListContract: the pieces CheckPicbookListContract.Persenter, CheckPicbookListContract.View gathered as its nested types.
 */
public interface CheckPicbookListContract {

    /**
     * Presenter for choosing picture books, either from the collected list or by level; tracks the
     * checked selection across loads.
     */
    interface Persenter extends IBasePresenter {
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

    /**
     * View side of the picture-book picker; the presenter calls refreshList and updateCount after each
     * check toggle.
     */
    interface View extends IBaseView<CheckPicbookListContract.Persenter> {
        void refreshList();

        void updateCount(int size);

        Context getContext();

        void showEmpty();

        void showList(boolean hasNext);

        void setTitle(String title);

        void setRightTitle(String text);

        void finishRefresh();

        void setSubmitCount(int count);
    }
}
