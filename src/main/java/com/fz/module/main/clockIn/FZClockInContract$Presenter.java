/*
 * Operations the clock-in presenter offers its view: reads of the month calendar as rows of
 * FZSignInDay, sign counts, the sign course, its list and URL, plus loading courses and handling a
 * tapped day.
 */
package com.fz.module.main.clockIn;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.fz.module.main.signIn.FZSignInDay;

import java.util.List;

public interface FZClockInContract$Presenter extends FZIBasePresenter {
    int getPreviousSignCount(FZSignInDay day);

    List<List<FZSignInDay>> getMonthDays();

    int getSignedDays();

    int getTotalDays();

    int getCardNum();

    HomeSignCourse getSignCourse();

    List getCourseList();

    String getSignUrl();

    boolean isTodaySigned();

    void loadSignCourse();

    void clickDay(FZSignInDay signInDay);
}
