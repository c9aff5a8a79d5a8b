package com.fz.childmodule.mine.dublist.dubbinList;

import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract between the dubbing list screen and its presenter; the presenter owns paging and
 * selection state, and the view only renders what it is handed.
 */
public interface DubbinListContract {
    interface Presenter extends IBasePresenter {
        void loadList(String uid, String keyword);
        void deleteWork(String id);
        void hideWork(String id);
        void showWork(String id);
        /** Pins the work to the top of the published list. */
        void setTop(String id);
        /** Unpins the work. */
        void cancelTop(String id);
        void search(String uid, String keyword);
        void setSelectable(boolean isSelectable);
        void toggleSelect(FZDubWork work);
        void refresh();
        void loadMore();
        /**
         * True when any loaded work is marked selected; it checks the works' flags, not the
         * selected list.
         */
        boolean hasSelected();// 是否有选中的作品
        /**
         * Returns the live list, so clearing it, as refresh does, also clears the caller's copy.
         */
        List<FZDubWork> getSelectedWorks();// 所有选中的作品，取消选择后会被移除
    }
    interface View extends FZIBaseView<Presenter> {
        /**
         * @param works   作品列表
         * @param hasNext 是否还有下一页数据
         */
        void showList(List<FZDubWork> works, boolean hasNext);
        void onDeleteSuccess();
        void onDeleteFail();
        void onHideSuccess();
        void onHideFail();
        void onShowSuccess();
        void onShowFail();
        void updateSelectMode();
        void showEmpty();
        /** Works were deleted: the number that changed goes to the host's counter. */
        void onDubCountChanged();
        void refreshList();
        void notifyAdapterChanged();
        void onTopSuccess();
        void onTopFailed();
        void onCancelTopSuccess();
        void onCancelTopFailed();
    }
}
