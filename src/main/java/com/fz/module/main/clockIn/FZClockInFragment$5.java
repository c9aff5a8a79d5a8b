/*
 * Player listener that the fragment builds in initCalendarData; it holds the fragment so that the
 * change-video callback can reach the presenter through presenterOfPrize.
 */
package com.fz.module.main.clockIn;

import com.fz.module.main.clockIn.clockview.ClockPlayerVH;
import com.meituan.robust.ChangeQuickRedirect;

public class FZClockInFragment$5 implements ClockPlayerVH.ClockPlayerVHListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZClockInFragment fragment;

  public FZClockInFragment$5(FZClockInFragment fragment) {
    this.fragment = fragment;
  }

  /** "Change video": the presenter loads another recommended course, which refreshes the player. */
  @Override
  public void onChangeVideo() {
    ((FZClockInContract.Presenter) FZClockInFragment.presenterOfPrize(fragment)).loadSignCourse();
  }
}
