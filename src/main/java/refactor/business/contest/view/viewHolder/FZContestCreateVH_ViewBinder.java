/*
 * Connects FZContestCreateVH to ButterKnife's ViewBinder interface: bind forwards to bindViews,
 * which returns a new CreateVHUnbinder made from the target holder, finder and source.
 */
package refactor.business.contest.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestCreateVH_ViewBinder implements ViewBinder<FZContestCreateVH> {
  @Override
  public Unbinder bind(Finder finder, FZContestCreateVH target, Object source) {
    return bindViews(finder, target, source);

  }

  public Unbinder bindViews(Finder finder, FZContestCreateVH target, Object source) {
    return new CreateVHUnbinder<>(target, finder, source);
  }
}
