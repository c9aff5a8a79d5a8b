package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZPublishWorkContract: the pieces FZPublishWorkContract.Presenter, FZPublishWorkContract.View gathered as its nested types.
 */
public interface FZPublishWorkContract {

    interface Presenter extends IBasePresenter {
        List<FZClassBean> getClasses();

        ArrayList<OpenTaskPubItem> getListData();

        String getSubtitle();

        ArrayList<OpenTaskPubItem> getPendingItems();

        ArrayList<OpenTaskPubItem> getSelectedItems();

        String getHint();

        boolean isAllSelected();

        void setItemSelected(int position, boolean selected);

        void setKeyword(String keyword);

        void showPicBookList(ArrayList<PicBookHomeItem> picBooks);

        void submitTask(String value, String extra);

        void updateListData(ArrayList<OpenTaskPubItem> items, ArrayList<OpenTaskPubItem> selectedItems);
    }

    interface View extends FZIBaseView<FZPublishWorkContract.Presenter> {
        Context getContext();

        void hideProgress2();

        void onReleaseSuccess(FZReleaseTaskSucBean bean, String text);

        void refreshList();

        void showEmptyView(String text);

        void showError(String message);

        void showProgress3();
    }
}
