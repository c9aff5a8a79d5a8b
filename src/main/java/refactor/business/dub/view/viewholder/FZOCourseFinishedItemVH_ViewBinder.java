/*
 * Implements ButterKnife's ViewBinder for FZOCourseFinishedItemVH: bind delegates to
 * createUnbinder, which returns a FinishedItemUnbinder built from the target, finder and source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseFinishedItemVH_ViewBinder implements ViewBinder<FZOCourseFinishedItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseFinishedItemVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      FZOCourseFinishedItemVH target, Object source) {
    return new FinishedItemUnbinder<>(target, finder, source);
  }
}
