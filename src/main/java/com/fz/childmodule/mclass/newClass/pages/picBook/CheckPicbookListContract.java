package com.fz.childmodule.mclass.newClass.pages.picBook;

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

    interface Persenter extends IBasePresenter {
        List<PicBookLevelInfo> getLevelInfos();

        List<PicBookHomeItem> getPicBookList();


        String getType();


        void setFilter(String filter);

        void setLevelSelected(String levelId, boolean selected);

        void setSearchText(String text);

        void setVisibilityMode(int mode);

        List<PicBookHomeItem> getItems();

        void setQuery(String query);
    }

    interface View extends IBaseView<CheckPicbookListContract.Persenter> {
        Context getContext();

        void hideLoading();

        void setVisibilityMode(int mode);

        void showEmpty();

        void showList(boolean hasMore);

        void showMessage(String message);
    }
}
