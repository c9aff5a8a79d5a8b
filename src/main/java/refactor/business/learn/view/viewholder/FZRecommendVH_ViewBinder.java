/*
 * Gives ButterKnife its binder for FZRecommendVH: bind returns a new FZRecommendVHBinder built
 * over the target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZRecommendVH_ViewBinder implements ViewBinder<FZRecommendVH> {
    @Override
    public Unbinder bind(Finder finder, final FZRecommendVH target, Object source) {
        return new FZRecommendVHBinder<>(target, finder, source);
    }
}
