/*
 * ButterKnife binder: bind hands the fragment, finder and source to a new
 * FZTeacherAuthFragment_ViewBinding and returns it as the Unbinder.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTeacherAuthFragment_ViewBinder implements ViewBinder<FZTeacherAuthFragment> {
  @Override
  public Unbinder bind(Finder finder, FZTeacherAuthFragment target, Object source) {
    return new FZTeacherAuthFragment_ViewBinding<>(target, finder, source);
  }
}
