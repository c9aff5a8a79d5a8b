/*
 * Butter Knife binder for FZRankScoreItemVH. bind returns a new FZRankScoreItemVHUnbinder made
 * from the target, the finder and the source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankScoreItemVH_ViewBinder implements ViewBinder<FZRankScoreItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankScoreItemVH target, Object source) {
    return new FZRankScoreItemVHUnbinder<>(target, finder, source);
  }
}
