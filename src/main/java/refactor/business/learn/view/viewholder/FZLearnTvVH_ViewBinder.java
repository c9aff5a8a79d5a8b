/*
 * Gives ButterKnife its binder for FZLearnTvVH by returning a new FZLearnTvVHBinder built over the
 * target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnTvVH_ViewBinder implements ViewBinder<FZLearnTvVH> {
    @Override
    public Unbinder bind(Finder finder, final FZLearnTvVH target, Object source) {
        return new FZLearnTvVHBinder<>(target, finder, source);
    }
}
