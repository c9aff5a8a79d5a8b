/*
 * Butter Knife entry point for FZSignInDayVH: each bind call passes the target, finder and source
 * to a new FZSignInDayVHUnbinder and returns it.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSignInDayVH_ViewBinder implements ViewBinder<FZSignInDayVH> {
  @Override
  public Unbinder bind(Finder finder, FZSignInDayVH target, Object source) {
    return new FZSignInDayVHUnbinder<>(target, finder, source);
  }
}
