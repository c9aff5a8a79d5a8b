/*
 * Gives FZRankSupportItemVH its view-binding hook by returning a new FZRankSupportItemVH_Unbinder
 * built from the target, finder and source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankSupportItemVH_ViewBinder implements ViewBinder<FZRankSupportItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankSupportItemVH target, Object source) {
    return new FZRankSupportItemVH_Unbinder<>(target, finder, source);
  }
}
