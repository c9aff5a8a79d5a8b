/*
 * Butter Knife binder for the balance card holder; it hands the target, finder and source to
 * FZMyWalletVH_Unbinder.
 */
package refactor.business.me.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMyWalletVH_ViewBinder implements ViewBinder<FZMyWalletVH> {
  @Override
  public Unbinder bind(Finder finder, FZMyWalletVH target, Object source) {
    // The caller keeps the returned Unbinder to release the views.
    return new FZMyWalletVH_Unbinder<>(target, finder, source);
  }
}
