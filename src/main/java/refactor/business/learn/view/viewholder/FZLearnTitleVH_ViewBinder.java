/*
 * Gives ButterKnife its binder for FZLearnTitleVH: bind wraps the target, finder and source in an
 * FZLearnTitleVHBinder and returns it as the Unbinder.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnTitleVH_ViewBinder implements ViewBinder<FZLearnTitleVH> {
    @Override
    public Unbinder bind(Finder finder, final FZLearnTitleVH target, Object source) {
        return new FZLearnTitleVHBinder<>(target, finder, source);
    }
}
