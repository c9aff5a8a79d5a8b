package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract of FZCustomDubDetailContract: the pieces FZCustomDubDetailContract.Presenter, FZCustomDubDetailContract.View gathered as its nested types.
 */
public interface FZCustomDubDetailContract {

    interface Presenter extends IBasePresenter {
        ArrayList<FZCustomDubWorkItem> getWorkItems();

        void onResume();

        FZStudentPunchData getPunchData();
    }

    interface View extends FZIBaseView<FZCustomDubDetailContract.Presenter> {
        void showWorkItems(List<FZCustomDubWorkItem> workItems);
    }
}
