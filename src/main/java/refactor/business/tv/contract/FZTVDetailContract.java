/*
 * Declares the detail screen contract: the view is told when a course is prepared, and the
 * presenter exposes the course, the current video, video switching, view reporting and marking a
 * purchase.
 */
package refactor.business.tv.contract;

import java.util.List;

import refactor.business.tv.model.bean.FZTV;
import refactor.business.tv.model.bean.FZTVVideo;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;

public interface FZTVDetailContract {

    interface DetailView extends FZBaseCommentContract.CommentView<IPresenter>{

        void onCoursePrepared();
    }

    public interface IPresenter extends FZBaseCommentContract.IPresenter {

        void refreshCourseVideo(FZTVVideo cura);

        FZTVVideo getCurCourseVideo();

        FZTV getCourse();

        List<FZTV> getResCourses();

        void reportTVViews(String url);

        void buyCourseSuc();
    }
}
