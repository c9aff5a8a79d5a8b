/*
 * Shows a chapter heading row: findView caches five views, and updateView sets the title, two
 * badges, the lesson count and the divider from the bound item and its position.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MainCourseCover;
import com.fz.lib.childbase.FZBaseViewHolder;

//课程大章标题
public class MainCourseTitleVH<D extends MainCourseCover> extends FZBaseViewHolder<D> {
    public TextView titleView;
    public TextView tryToSeeView;
    public TextView haveSubjectView;
    public View dividerLine;
    public TextView lessonCountView;

    @Override
    public void findView(View inflaterView) {
        titleView = inflaterView.findViewById(R.id.tv_title);
        tryToSeeView = inflaterView.findViewById(R.id.tv_try_to_see);
        haveSubjectView = inflaterView.findViewById(R.id.tv_have_subject);
        dividerLine = inflaterView.findViewById(R.id.view_line);
        lessonCountView = inflaterView.findViewById(R.id.tv_lesson_count);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_main_course_title;
    }

    @Override
    public void updateView(D mainCourseCover, int position) {
        // The divider is hidden only at position 0, so the first heading has no line above it.
        dividerLine.setVisibility(position == 0? View.GONE: View.VISIBLE);
        titleView.setText(mainCourseCover.getTitle());
        // INVISIBLE rather than GONE keeps each badge's space, so the title and the other badge
        // stay in place whether or not the badge shows.
        tryToSeeView.setVisibility(mainCourseCover.isTryToSee()? View.VISIBLE: View.INVISIBLE);
        haveSubjectView.setVisibility(mainCourseCover.isHaveSubject()? View.VISIBLE: View.INVISIBLE);
        // The lesson number is passed as the format argument of the string resource, so the
        // resource decides the surrounding wording.
        lessonCountView.setText(mContext.getString(R.string.module_studypark_module_maincourse_d_lesson_count, mainCourseCover.getLesson_num()));
    }
}
