/*
 * Butter Knife binder for the bill row holder; it hands the target, finder and source to
 * FZMyWalletBillVH_Unbinder.
 */
package refactor.business.me.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMyWalletBillVH_ViewBinder implements ViewBinder<FZMyWalletBillVH> {
  @Override
  public Unbinder bind(Finder finder, FZMyWalletBillVH target, Object source) {
    // The caller keeps the returned Unbinder to release the views.
    return new FZMyWalletBillVH_Unbinder<>(target, finder, source);
  }
}
