/*
 * Butter Knife binder for FZRankMyVH. bind returns a new FZRankMyVHUnbinder from the target, the
 * finder and the source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankMyVH_ViewBinder implements ViewBinder<FZRankMyVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankMyVH target, Object source) {
    return new FZRankMyVHUnbinder<>(target, finder, source);
  }
}
