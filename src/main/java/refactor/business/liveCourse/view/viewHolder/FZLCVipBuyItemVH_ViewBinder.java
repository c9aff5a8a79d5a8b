/*
 * Butter Knife binder for FZLCVipBuyItemVH: bind creates an FZLCVipBuyItemVH_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCVipBuyItemVH_ViewBinder implements ViewBinder<FZLCVipBuyItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCVipBuyItemVH target, Object source) {
    return new FZLCVipBuyItemVH_ViewBinding<>(target, finder, source);
  }
}
