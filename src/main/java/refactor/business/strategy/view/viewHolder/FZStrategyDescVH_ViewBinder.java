/*
 * Gives ButterKnife the binder for FZStrategyDescVH; it returns an FZStrategyDescVH_Unbinder built
 * from the target, finder and source.
 */
package refactor.business.strategy.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZStrategyDescVH_ViewBinder implements ViewBinder<FZStrategyDescVH> {
  @Override
  public Unbinder bind(Finder finder, FZStrategyDescVH target, Object source) {
    return new FZStrategyDescVH_Unbinder<>(target, finder, source);
  }
}
