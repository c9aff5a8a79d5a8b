/*
 * Butter Knife binder for FZGroupTaskNextView: bind hands off to createUnbinder, which builds an
 * FZGroupTaskNextViewUnbinder from the target, the finder and the source and returns it.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZGroupTaskNextView_ViewBinder implements ViewBinder<FZGroupTaskNextView> {
  @Override
  public Unbinder bind(Finder finder, FZGroupTaskNextView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZGroupTaskNextView target, Object source) {
    return new FZGroupTaskNextViewUnbinder<>(target, finder, source);
  }
}
