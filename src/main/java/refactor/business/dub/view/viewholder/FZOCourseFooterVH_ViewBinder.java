/*
 * Implements ButterKnife's ViewBinder for FZOCourseFooterVH: bind delegates to createUnbinder,
 * which returns a FooterUnbinder built from the target, finder and source.
 */
package refactor.business.dub.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseFooterVH_ViewBinder implements ViewBinder<FZOCourseFooterVH> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseFooterVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      FZOCourseFooterVH target, Object source) {
    return new FooterUnbinder<>(target, finder, source);
  }
}
