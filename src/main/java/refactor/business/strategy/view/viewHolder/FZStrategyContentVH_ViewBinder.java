/*
 * Gives ButterKnife the binder for FZStrategyContentVH; it returns an FZStrategyContentVH_Unbinder
 * built from the target, finder and source.
 */
package refactor.business.strategy.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZStrategyContentVH_ViewBinder implements ViewBinder<FZStrategyContentVH> {
  @Override
  public Unbinder bind(Finder finder, FZStrategyContentVH target, Object source) {
    return new FZStrategyContentVH_Unbinder<>(target, finder, source);
  }
}
