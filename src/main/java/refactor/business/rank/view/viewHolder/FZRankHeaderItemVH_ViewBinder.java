/*
 * Butter Knife binder for FZRankHeaderItemVH. bind returns a new FZRankHeaderItemVHUnbinder built
 * from the target, the finder and the source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankHeaderItemVH_ViewBinder implements ViewBinder<FZRankHeaderItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankHeaderItemVH target, Object source) {
    return new FZRankHeaderItemVHUnbinder<>(target, finder, source);
  }
}
