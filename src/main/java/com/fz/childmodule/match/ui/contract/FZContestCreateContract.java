package com.fz.childmodule.match.ui.contract;

import android.content.Context;

import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.data.javabean.FZContestEditInfo;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract between the create-contest screen and its presenter: the presenter builds or saves the
 * contest, and the view shows form state and progress.
 */
public interface FZContestCreateContract {

    interface IView extends FZIBaseView<IPresenter> {
        /** 显示编辑信息 */
        void showEditInfo(FZContestEditInfo editInfo);

        /** 获取全局上下文 */
        Context getContext();

        /** 刷新表单 */
        void refreshForm();

        /** 显示创建比赛中界面 */
        void showProgress();

        /** 隐藏创建比赛中提示 */
        void hideProgress();

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * Lets the presenter close the screen itself, for example once a create or save has
         * finished.
         */
        void finishPage();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * 创建比赛
         */
        void createContest(FZContestCreateInfo createInfo);

        /**
         * 保存比赛
         */
        void saveContest();

        /**
         * Title of the contest being created or edited, read by the view from the presenter.
         */
        String getContestTitle();
    }

}
