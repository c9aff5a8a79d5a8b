/*
 * Butter Knife binder for FZRankHeaderVH. bind returns a new FZRankHeaderVHUnbinder made from the
 * target, the finder and the source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankHeaderVH_ViewBinder implements ViewBinder<FZRankHeaderVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankHeaderVH target, Object source) {
    return new FZRankHeaderVHUnbinder<>(target, finder, source);
  }
}
