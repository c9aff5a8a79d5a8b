/*
 * Connects FZContestRankVH to ButterKnife's ViewBinder interface: bind forwards to bindViews,
 * which returns a new RankVHUnbinder built from the target holder, finder and source.
 */
package refactor.business.contest.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestRankVH_ViewBinder implements ViewBinder<FZContestRankVH> {
  @Override
  public Unbinder bind(Finder finder, FZContestRankVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZContestRankVH target, Object source) {
    return new RankVHUnbinder<>(target, finder, source);
  }
}
