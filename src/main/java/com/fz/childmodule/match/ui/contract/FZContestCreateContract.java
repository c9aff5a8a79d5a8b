/*
 * MVP contract for the screen that creates or edits a contest. The view exposes loading, content,
 * error and progress states and callbacks for a created or submitted contest. The presenter loads
 * the data and saves an FZContestCreateInfo.
 */
package com.fz.childmodule.match.ui.contract;

import android.content.Context;

import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.data.javabean.FZContestEditInfo;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface FZContestCreateContract {

    interface IView extends FZIBaseView<IPresenter> {
        void showContent();

        void onContestSubmitted();

        void showLoading();

        void onContestCreated();

        void showError();

        /** 显示编辑信息 */
        void showEditInfo(FZContestEditInfo editInfo);

        /** 获取全局上下文 */
        Context getContext();

        /** 显示创建比赛中界面 */
        void showProgress();

        /** 隐藏创建比赛中提示 */
        void hideProgress();
    }

    interface IPresenter extends IBasePresenter {
        String getMatchId();

        /**
         * Takes the whole filled-in form as one FZContestCreateInfo.
         */
        void submit(FZContestCreateInfo createInfo);

        void loadData();

        /**
         * 编辑的大赛id, 创建时为空
         */
        String getContestId();

        /**
         * 保存比赛: 创建或编辑
         */
        void saveContest(FZContestCreateInfo createInfo);

    }

}
