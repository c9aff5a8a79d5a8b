/*
 * Butter Knife binder for FZCourseTitleVH: bind forwards the finder, target holder and source to
 * createUnbinder, which returns a new CourseTitleVHUnbinder for them.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCourseTitleVH_ViewBinder implements ViewBinder<FZCourseTitleVH> {
  @Override
  public Unbinder bind(Finder finder, FZCourseTitleVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final FZCourseTitleVH target, Object source) {
    return new CourseTitleVHUnbinder<>(target, finder, source);
  }
}
