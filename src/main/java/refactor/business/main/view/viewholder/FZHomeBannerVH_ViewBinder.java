/*
 * Binds FZHomeBannerVH's views by returning a BannerViewUnbinder built from the target, finder and
 * source.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZHomeBannerVH_ViewBinder implements ViewBinder<FZHomeBannerVH> {
  @Override
  public Unbinder bind(Finder finder, FZHomeBannerVH target, Object source) {
    return new BannerViewUnbinder<>(target, finder, source);
  }
}
