/*
 * Connects FZContestNewsVH to ButterKnife's ViewBinder interface: bind forwards to bindViews,
 * which returns a new NewsVHUnbinder built from the target holder, finder and source.
 */
package refactor.business.contest.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestNewsVH_ViewBinder implements ViewBinder<FZContestNewsVH> {
  @Override
  public Unbinder bind(Finder finder, FZContestNewsVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZContestNewsVH target, Object source) {
    return new NewsVHUnbinder<>(target, finder, source);
  }
}
