/*
 * Connects FZContestUsersVH to ButterKnife's ViewBinder interface: bind forwards to bindViews,
 * which returns a new UsersVHUnbinder built from the target holder, finder and source.
 */
package refactor.business.contest.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestUsersVH_ViewBinder implements ViewBinder<FZContestUsersVH> {
  @Override
  public Unbinder bind(Finder finder, FZContestUsersVH target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, FZContestUsersVH target, Object source) {
    return new UsersVHUnbinder<>(target, finder, source);
  }
}
