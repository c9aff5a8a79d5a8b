/*
 * Butter Knife binder for FZCourseVideoVH: bind forwards the finder, target holder and source to
 * createUnbinder, which returns a new CourseVideoVHUnbinder for them.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCourseVideoVH_ViewBinder implements ViewBinder<FZCourseVideoVH> {
  @Override
  public Unbinder bind(Finder finder, FZCourseVideoVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZCourseVideoVH target, Object source) {
    return new CourseVideoVHUnbinder<>(target, finder, source);
  }
}
