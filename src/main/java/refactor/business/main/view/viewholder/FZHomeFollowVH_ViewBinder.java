/*
 * Butter Knife binder for FZHomeFollowVH: bind passes the target, finder and source to a new
 * FZHomeFollowVH_Unbinder and returns it.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZHomeFollowVH_ViewBinder implements ViewBinder<FZHomeFollowVH> {
  @Override
  public Unbinder bind(Finder finder, FZHomeFollowVH target, Object source) {
    return new FZHomeFollowVH_Unbinder<>(target, finder, source);
  }
}
