package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import java.util.List;

/**
 * Contract FZFmCourseContentContract: its pieces (files) FZFmCourseContentContract$Presenter, FZFmCourseContentContract$View folded in as nested types; those files stay out of the build.
 */
public interface FZFmCourseContentContract {
    /**
     * describe：Fm 课程内容的Presenter
     */
    interface Presenter extends FZListDataContract.Presenter<FZFmCourseContent> {

        /**
         * Reloads the lessons in the given order: 0 ascending, 1 descending (sent as the lesson
         * list's sort, which setPage carries).
         */
        void setSortOrder(int sortOrder);

        /**
         * 设置起始页并加载数据
         * @param page 起始页
         */
        void setPage(int page);

        /**
         * 获取FmDetail
         */
        FZFmCourseDetail getFmCourseDetail();

        /**
         * 设置FmDetail
         */
        void setFmCourseDetail(FZFmCourseDetail fmCourseDetail);

        /**
         * set listener
         */
        void setAudioCountListener(FZFmCourseContentPresenter.AudioCountListener audioCountListener);

        /**
         * 播放音频
         * @param position position
         */
        void playAudio(int position);

        /**
         * Reads the purchase flag straight from the course detail, so the detail must be set before
         * this is called or it throws.
         */
        boolean isBuy();

        /**
         * 已购买时，解锁所有内容的试听
         */
        void unlockAllFreeContent();

        /**
         * 更新列表
         */
        void updateList();
    }

    /**
     * describe：Course Content
     * 定义此Fragment与presenter交互的信息
     */
    interface View extends FZListDataContract.View<FZFmCourseContentContract.Presenter> {

        /**
         * The list is searched for the first item flagged isCurrent; nothing scrolls if none is
         * flagged.
         */
        void showScrollToCurrent(List<FZFmCourseContent>list);

        /**
         * Position is an adapter position, passed on to notifyItemChanged unchanged.
         */
        void refreshItem(int position);
    }
}
