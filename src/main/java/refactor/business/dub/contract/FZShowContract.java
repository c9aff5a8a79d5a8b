/*
 * Declares the show screen's view and presenter roles; FZShowActivity builds the presenter from
 * its FZShowFragment, a new CourseModel and the FZShowExtra. The presenter saves locally or
 * publishes with text and a cover path, and answers course, homework and VIP queries. View2
 * displays saving, publishing progress, results and errors.
 */
package refactor.business.dub.contract;

import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.entity.Upload;

import refactor.business.dub.model.bean.FZShowExtra;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZShowContract {
    public interface View2 extends BaseView<Presenter> {
        void showExtra(FZShowExtra extra);

        void showSrtCount(int count);

        void showCourse();

        void showHomework();

        void showChinese();

        void showSaved();

        void showPublishing(String statusText, Course course, Upload upload);

        void showPublishResult(Course course, Upload upload, int i);

        void showError(String msg);

        void showVip();

        void showLoading();
    }

    public interface Presenter extends FZIBasePresenter {
        void saveLocal();

        void publish(String content, String coverPath);

        int getSrtCount();

        Course getCourse();

        boolean isChinese();

        boolean isHomeWork();

        void checkIsVip();
    }
}
