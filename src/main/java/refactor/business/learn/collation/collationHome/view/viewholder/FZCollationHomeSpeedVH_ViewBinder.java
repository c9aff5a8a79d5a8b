/*
 * Butter Knife binder: bind returns a new FZCollationHomeSpeedVHUnbinder built from the target,
 * finder and source, for the caller to keep as the Unbinder.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollationHomeSpeedVH_ViewBinder implements ViewBinder<FZCollationHomeSpeedVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollationHomeSpeedVH target, Object source) {
    return new FZCollationHomeSpeedVHUnbinder<>(target, finder, source);
  }
}
