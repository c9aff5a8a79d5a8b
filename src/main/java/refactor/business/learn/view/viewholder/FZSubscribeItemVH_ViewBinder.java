/*
 * Gives ButterKnife its binder for FZSubscribeItemVH: bind returns a new FZSubscribeItemVHBinder
 * built over the target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSubscribeItemVH_ViewBinder implements ViewBinder<FZSubscribeItemVH> {
    @Override
    public Unbinder bind(Finder finder, final FZSubscribeItemVH target, Object source) {
        return new FZSubscribeItemVHBinder<>(target, finder, source);
    }
}
