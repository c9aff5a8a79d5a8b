/*
 * ButterKnife view binder for FZVipPayPriceVH; bind returns an FZVipPayPriceVH_Unbinder built from
 * the holder, finder and source.
 */
package refactor.business.me.vip_pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVipPayPriceVH_ViewBinder implements ViewBinder<FZVipPayPriceVH> {
  @Override
  public Unbinder bind(Finder finder, FZVipPayPriceVH target, Object source) {
    return new FZVipPayPriceVH_Unbinder<>(target, finder, source);
  }
}
