/*
 * Butter Knife binder for FZHomeFriendsVH: bind returns a new FZHomeFriendsVH_Unbinder built from
 * the target, finder and source.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZHomeFriendsVH_ViewBinder implements ViewBinder<FZHomeFriendsVH> {
  @Override
  public Unbinder bind(Finder finder, FZHomeFriendsVH target, Object source) {
    return new FZHomeFriendsVH_Unbinder<>(target, finder, source);
  }
}
