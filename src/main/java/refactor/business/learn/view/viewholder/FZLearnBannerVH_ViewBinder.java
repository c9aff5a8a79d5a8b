/*
 * Binds FZLearnBannerVH's views through ButterKnife's ViewBinder: bind forwards to bindView, which
 * returns a new BannerViewUnbinder made from the target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnBannerVH_ViewBinder implements ViewBinder<FZLearnBannerVH> {
    @Override
    public Unbinder bind(Finder finder, FZLearnBannerVH target,
                         Object source) {
        return bindView(finder, target, source);
    }

    public Unbinder bindView(Finder finder, FZLearnBannerVH target, Object source) {
        return new BannerViewUnbinder<>(target, finder, source);
    }
}
