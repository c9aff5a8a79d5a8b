/*
 * ButterKnife view binder for the category panel: bind delegates to createUnbinder, which builds
 * an unbinder from the target view, the finder and the source.
 */
package refactor.business.main.courseFilter.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCourseCategroyView_ViewBinder
    implements ViewBinder<FZCourseCategroyView> {

  @Override
  public Unbinder bind(Finder finder, FZCourseCategroyView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /** Creates a unbinder that may be used to {@linkplain Unbinder#unbind() unbind}. */
  public Unbinder createUnbinder(Finder finder, FZCourseCategroyView target, Object source) {
    return new FZCourseCategroyViewUnbinder<>(target, finder, source);
  }
}
