/*
 * Declares the view and presenter sides of the live-course home screen. The presenter loads lesson
 * lists, tracks a current lesson, subscribes to or joins it, and applies status updates and level
 * choices. The view renders levels, a single lesson, the lesson list, and the loading, error,
 * empty, subscribed, joined and status states.
 */
package refactor.business.liveCourse.contract;

import java.util.List;

import refactor.business.liveCourse.model.bean.FZCourseList;
import refactor.business.liveCourse.model.bean.FZLCLesson;
import refactor.business.liveCourse.model.bean.FZLCLessonStatus;
import refactor.business.liveCourse.model.bean.FZLCLevelChoose;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZLCHomeContract {
    interface HomeView extends BaseView<IPresenter> {
        void showLoading();

        void showToast(String msg);

        void showLevels(List<FZLCLevelChoose> levels);

        void showLesson(FZLCLesson lesson);


        void hideLoading();

        void showError(String msg);

        void showLessons();

        void showEmpty();

        void showSubscribed();

        void showJoined();

        void showStatus();
    }

    interface IPresenter extends FZIBasePresenter {

        /**
         * The boolean tells a first load apart from later reloads.
         */
        void getListLessons(boolean fristLoading);

        void selectLesson(FZLCLesson lesson);

        void getTotalStars(int lessonId, String event);

        void subscribeLesson();

        void joinLesson();

        /**
         * FZLCLessonStatus returns 0 for both lesson id and status when its data is null, so
         * implementations receive zeros rather than a null payload.
         */
        void changeLessonStatus(FZLCLessonStatus lessonStatus);

        void chooseLevel(int type);

        FZLCLesson getCurLesson();

        List<Object> getDatas();

        /**
         * The raw course record returned here is the input that FZLCLesson.getLesson converts into
         * a lesson.
         */
        FZCourseList.DataBean getListBean();
    }
}
