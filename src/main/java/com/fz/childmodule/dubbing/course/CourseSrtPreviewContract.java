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
        boolean isMagicExtraEmpty();

        /** 0 for a plain course preview, 1 when opened from the magic school (magic extra set). */
        int getFromType();

        int getMode();

        CourseDetail getCourseDetail();

        CourseDetail getDetail();

        MagicExtra getMagicExtra();

        int getDifficultyLevel();

        boolean hasTitle();

        String getTitle();

        int getStar();

        void collectCourse();

        void cancelCollectCourse();

        void collect();

        void unCollect();
    }

    interface IView extends FZIBaseView<IPresenter> {
        void showLoading();

        void showError();

        /**
         * Segments are passed with the course they belong to, so the view can render both
         * together.
         */
        void showContent(CourseDetail detail, List<SrtPreview> srtList);

        /** Redraws the collect button from the detail's collected state. */
        void updateCollectView();
    }
}
