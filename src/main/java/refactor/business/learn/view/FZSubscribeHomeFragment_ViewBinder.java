/*
 * Attaches views for FZSubscribeHomeFragment through ButterKnife's ViewBinder interface: bind
 * hands off straight to bindView, which returns a new FZSubscribeHomeFragmentUnbinder built from
 * the target, finder and source.
 */
package refactor.business.learn.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSubscribeHomeFragment_ViewBinder implements ViewBinder<FZSubscribeHomeFragment> {
    @Override public Unbinder bind(Finder finder, FZSubscribeHomeFragment target,
                                   Object source) {
        return bindView(finder, target,  source);
    }

    public Unbinder bindView(Finder finder, FZSubscribeHomeFragment target, Object source) {
        return new FZSubscribeHomeFragmentUnbinder<>(target, finder, source);
    }
}
