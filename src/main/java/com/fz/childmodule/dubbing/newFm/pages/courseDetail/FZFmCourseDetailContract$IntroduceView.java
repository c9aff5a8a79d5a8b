/*
 * Lets a presenter give the introduce page a course's editors text, author and narrator.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;

public interface FZFmCourseDetailContract$IntroduceView {

    void showUsers(String editors, FZFmCourseDetail.FmUser author, FZFmCourseDetail.FmUser narrator);
}
