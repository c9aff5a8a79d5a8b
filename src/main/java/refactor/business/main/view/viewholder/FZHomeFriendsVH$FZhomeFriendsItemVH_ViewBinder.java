/*
 * Butter Knife binder for the inner friend-tile holder: bind wraps the target, finder and source
 * in a new FZhomeFriendsItemVH_Unbinder and returns it.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZHomeFriendsVH$FZhomeFriendsItemVH_ViewBinder implements ViewBinder<FZHomeFriendsVH.FZhomeFriendsItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZHomeFriendsVH.FZhomeFriendsItemVH target, Object source) {
    return new FZhomeFriendsItemVH_Unbinder<>(target, finder, source);
  }
}
