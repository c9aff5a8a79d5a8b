/*
 * Gives FZRankSignItemVH its view-binding hook by returning a new FZRankSignItemVH_Unbinder built
 * from the target, finder and source.
 */
package refactor.business.rank.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRankSignItemVH_ViewBinder implements ViewBinder<FZRankSignItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZRankSignItemVH target, Object source) {
    return new FZRankSignItemVH_Unbinder<>(target, finder, source);
  }
}
