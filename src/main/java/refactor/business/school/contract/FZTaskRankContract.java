package refactor.business.school.contract;

import java.util.List;

import refactor.business.school.model.bean.FZTaskRank;
import refactor.common.base.FZListDataContract;

/**
 * Pairs a paged list of FZTaskRank entries with a presenter that also keeps the task id, the
 * current user's own rank entry and rank number. The view shows the task id and rank list
 * alongside the paged data.
 */
public interface FZTaskRankContract {

    interface TaskRankView extends FZListDataContract.FZListDataView<Presenter>{

        /**
         * 展示taskId
         * @param taskId
         */
        void showTaskId(String taskId);

        /**
         * 展示排名列表
         * @param rankList
         */
        void showRankList(List<FZTaskRank> rankList);

    }

    interface Presenter extends FZListDataContract.Presenter<FZTaskRank>{

        /**
         * 获取taskId
         */
        String getTaskId();

        /**
         * 获取我的名次
         * @return
         */
        int getMyRank();

        /**
         * 获取我的排名信息
         * @return
         */
        FZTaskRank getMyTaskRank();
    }
}
