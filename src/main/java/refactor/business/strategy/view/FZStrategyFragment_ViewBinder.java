/*
 * Supplies the ButterKnife binder for FZStrategyFragment: bind passes straight to createBinder,
 * which builds an FZStrategyFragment_ViewBinding from the target, finder and source.
 */
package refactor.business.strategy.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZStrategyFragment_ViewBinder implements ViewBinder<FZStrategyFragment> {

    @Override
    public Unbinder bind(Finder finder, FZStrategyFragment target, Object source) {
        return this.createBinder(finder, target, source);
    }

    public Unbinder createBinder(Finder finder, FZStrategyFragment target, Object source) {
        return new FZStrategyFragment_ViewBinding<>(target, finder, source);
    }
}
