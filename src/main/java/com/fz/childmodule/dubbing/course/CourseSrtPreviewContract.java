package com.fz.childmodule.dubbing.course;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.SrtPreview;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * Contract for previewing a course's subtitle segments before dubbing.
 */
public interface CourseSrtPreviewContract {

    interface IPresenter extends FZIBasePresenter {
        int getSelectedIndex();
        MagicExtra getExtra();
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();
        void hideLoading();
        /**
         * Segments are passed with the course they belong to, so the view can render both
         * together.
         */
        void showSrtList(CourseDetail course, List<SrtPreview> segments);
    }
}
