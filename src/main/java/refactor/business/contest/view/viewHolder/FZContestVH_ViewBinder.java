/*
 * Connects FZContestVH to ButterKnife's ViewBinder interface: bind forwards to bindViews, which
 * returns a new VHUnbinder built from the target holder, finder and source.
 */
package refactor.business.contest.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestVH_ViewBinder implements ViewBinder<FZContestVH> {
  @Override
  public Unbinder bind(Finder finder, FZContestVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZContestVH target, Object source) {
    return new VHUnbinder<>(target, finder, source);
  }
}
