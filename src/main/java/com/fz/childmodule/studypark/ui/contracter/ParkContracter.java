package com.fz.childmodule.studypark.ui.contracter;

import android.content.Context;

import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

public interface ParkContracter {

    /**
     * Presenter for the study park home, keeping the study index list.
     */
    interface IPersenter extends FZIBasePresenter {

        /**
         * 重新加载学习指数列表
         */
        void loadData();

        List<StudyIndexWrapper> getDataList();
    }

    /**
     * View side of the study park home, with loading, error, the loaded data and a context.
     */
    interface IView extends FZIBaseView<IPersenter> {

        void showError(String msg);

        void showLoading();

        void showData();

        Context getContext();
    }
}
