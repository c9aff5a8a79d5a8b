/*
 * Butter Knife binder: bind returns a new FZCollationHomeMenuItemVHUnbinder built from the target,
 * finder and source, for the caller to keep as the Unbinder.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZCollationHomeMenuItemVH_ViewBinder implements ViewBinder<FZCollationHomeMenuItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZCollationHomeMenuItemVH target, Object source) {
    return new FZCollationHomeMenuItemVHUnbinder<>(target, finder, source);
  }
}
