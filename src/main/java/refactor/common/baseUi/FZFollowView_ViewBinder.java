/*
 * Butter Knife binder for FZFollowView: bind hands off to createUnbinder, which builds an
 * FZFollowViewUnbinder for the target from the finder and the source.
 */
package refactor.common.baseUi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZFollowView_ViewBinder implements ViewBinder<FZFollowView> {
  @Override
  public Unbinder bind(Finder finder, FZFollowView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZFollowView target, Object source) {
    return new FZFollowViewUnbinder<>(target, finder, source);
  }
}
