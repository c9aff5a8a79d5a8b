/*
 * Gives ButterKnife the binder for FZMyStrategyVH; it returns an FZMyStrategyVH_Unbinder built
 * from the target, finder and source.
 */
package refactor.business.strategy.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMyStrategyVH_ViewBinder implements ViewBinder<FZMyStrategyVH> {
  @Override
  public Unbinder bind(Finder finder, FZMyStrategyVH target, Object source) {
    return new FZMyStrategyVH_Unbinder<>(target, finder, source);
  }
}
