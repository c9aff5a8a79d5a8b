/*
 * Returns an unbinder built from the target, finder and source so that FZLCLessonShareVH fields
 * can be bound and released.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCLessonShareVH_ViewBinder implements ViewBinder<FZLCLessonShareVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCLessonShareVH target, Object source) {
    return new FZLCLessonShareVHUnbinder<>(target, finder, source);
  }
}
