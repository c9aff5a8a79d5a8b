/*
 * Binds the views of an FZOCourseFragment. bind simply delegates to createUnbinder, which returns
 * a new FZOCourseFragmentUnbinder built from the target, finder and source.
 */
package refactor.business.dub.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZOCourseFragment_ViewBinder implements ViewBinder<FZOCourseFragment> {
  @Override
  public Unbinder bind(Finder finder, FZOCourseFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZOCourseFragment target, Object source) {
    return new FZOCourseFragmentUnbinder<>(target, finder, source);
  }
}
