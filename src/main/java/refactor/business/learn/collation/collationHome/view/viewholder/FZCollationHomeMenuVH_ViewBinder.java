/*
 * Butter Knife binder: bind returns a new FZCollationHomeMenuVHUnbinder built from the target,
 * finder and source, which serves as the Unbinder.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollationHomeMenuVH_ViewBinder implements ViewBinder<FZCollationHomeMenuVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollationHomeMenuVH target, Object source) {
    return new FZCollationHomeMenuVHUnbinder<>(target, finder, source);
  }
}
