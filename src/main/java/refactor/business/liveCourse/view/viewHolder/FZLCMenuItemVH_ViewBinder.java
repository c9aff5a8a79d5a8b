/*
 * Butter Knife binder for FZLCMenuItemVH: bind passes the target, finder and source to a new
 * FZLCMenuItemVH_ViewBinding and returns it as the Unbinder.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCMenuItemVH_ViewBinder implements ViewBinder<FZLCMenuItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCMenuItemVH target, Object source) {
    return new FZLCMenuItemVH_ViewBinding<>(target, finder, source);
  }
}
