/*
 * ButterKnife binder: bind returns a new FZViewNoTaskClass_ViewBinding for the given target,
 * finder and source as its Unbinder.
 */
package refactor.business.school.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZViewNoTaskClass_ViewBinder implements ViewBinder<FZViewNoTaskClass> {
  @Override
  public Unbinder bind(Finder finder, FZViewNoTaskClass target, Object source) {
    return new FZViewNoTaskClass_ViewBinding<>(target, finder, source);
  }
}
