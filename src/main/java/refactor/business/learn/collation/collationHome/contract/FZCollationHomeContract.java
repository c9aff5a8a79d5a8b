/*
 * Defines the view/presenter pair for the collation home screen. The view only switches between
 * loading, error and showing the book. The presenter exposes the book, its lessons, page
 * positions, the selected lesson id and control of continuous playback; FZCollationHomePresenter
 * implements it.
 */
package refactor.business.learn.collation.collationHome.contract;

import java.util.ArrayList;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.BaseView;

public interface FZCollationHomeContract {
    interface HomeView extends BaseView<IPresenter>{
        void showLoading();
        void hideLoading();
        void showLoadError();
        void showBook();
    }

    interface IPresenter extends FZIBasePresenter{
        FZCollationData.BookBean getBook();
        ArrayList<FZCollationLesson> getLessons();
        String getLessionId();
        FZCollationLesson getCurLession();
        FZCollationDetail getDetail();
        /**
         * In the implementation this is an index into the book's page list, and 0 both for the
         * first page and for no match.
         */
        int lessonFristPagePosition();
        int pagePosition(String id);
        /**
         * position indexes the book's page list; playback covers the current lesson's tracks and
         * starts at that page's first track.
         */
        void startRepeats(int position);
        boolean isRepeats();
        void stopRepeats();
        void puaseRepeats();
        void continueRepeats();
        void setLessionId(String _id);
        void onSelecteTrack(FZCollationData.BookBean.PageBean.TrackBean track);
    }
}
