/*
 * Butter Knife binder for FZBaseCourseVideoVH: bind hands off to createUnbinder, which builds an
 * FZBaseCourseVideoVHUnbinder from the target, the finder and the source and returns it.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZBaseCourseVideoVH_ViewBinder implements ViewBinder<FZBaseCourseVideoVH> {
  @Override
  public Unbinder bind(Finder finder, FZBaseCourseVideoVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZBaseCourseVideoVH target, Object source) {
    return new FZBaseCourseVideoVHUnbinder<>(target, finder, source);
  }
}
