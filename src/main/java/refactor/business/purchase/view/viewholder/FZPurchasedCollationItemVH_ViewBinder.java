/*
 * Binds a FZPurchasedCollationItemVH: bind defers to bindHolder, which returns a new
 * FZPurchasedCollationItemVH_Unbinder built from the target, finder and source.
 */
package refactor.business.purchase.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPurchasedCollationItemVH_ViewBinder implements ViewBinder<FZPurchasedCollationItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZPurchasedCollationItemVH target, Object source) {
    return bindHolder(finder, target, source);
  }

  public Unbinder bindHolder(Finder finder, FZPurchasedCollationItemVH target, Object source) {
    return new FZPurchasedCollationItemVH_Unbinder<>(target, finder, source);
  }
}
