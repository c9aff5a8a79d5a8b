/*
 * Binds FZLearnStrateVH's views through ButterKnife's ViewBinder: bind passes through to bindView,
 * which returns a new FZLearnStrateVHUnbinder made from the target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnStrateVH_ViewBinder implements ViewBinder<FZLearnStrateVH> {
    @Override public Unbinder bind(Finder finder, FZLearnStrateVH target,
                                   Object source) {
        return bindView(finder, target, source);
    }

    public Unbinder bindView(Finder finder, FZLearnStrateVH target, Object source) {
        return new FZLearnStrateVHUnbinder<>(target, finder, source);
    }
}
