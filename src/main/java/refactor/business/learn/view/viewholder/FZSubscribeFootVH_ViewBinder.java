/*
 * Gives ButterKnife its binder for FZSubscribeFootVH by returning a new FZSubscribeFootVHBinder
 * built over the target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSubscribeFootVH_ViewBinder implements ViewBinder<FZSubscribeFootVH> {
    @Override
    public Unbinder bind(Finder finder, final FZSubscribeFootVH target, Object source) {
        return new FZSubscribeFootVHBinder<>(target, finder, source);
    }
}
