/*
 * Butter Knife binder for FZLCVipBuyVH: bind passes the target, finder and source to a new
 * FZLCVipBuyVH_ViewBinding.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCVipBuyVH_ViewBinder implements ViewBinder<FZLCVipBuyVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCVipBuyVH target, Object source) {
    return new FZLCVipBuyVH_ViewBinding<>(target, finder, source);
  }
}
