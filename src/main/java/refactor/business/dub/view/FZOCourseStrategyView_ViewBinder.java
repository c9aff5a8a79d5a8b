/*
 * Binds the views of an FZOCourseStrategyView. bind delegates to createUnbinder, which returns a
 * new FZOCourseStrategyViewUnbinder built from the target, finder and source.
 */
package refactor.business.dub.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseStrategyView_ViewBinder implements ViewBinder<FZOCourseStrategyView> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseStrategyView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZOCourseStrategyView target, Object source) {
    return new FZOCourseStrategyViewUnbinder<>(target, finder, source);
  }
}
