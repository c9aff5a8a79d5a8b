/*
 * Binds a FZTabPurchasedItemVH: bind defers to bindHolder, which returns a new
 * FZTabPurchasedItemVH_Unbinder built from the target, finder and source.
 */
package refactor.business.purchase.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTabPurchasedItemVH_ViewBinder implements ViewBinder<FZTabPurchasedItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZTabPurchasedItemVH target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, FZTabPurchasedItemVH target, Object source) {
    return new FZTabPurchasedItemVH_Unbinder<>(target, finder, source);
  }
}
