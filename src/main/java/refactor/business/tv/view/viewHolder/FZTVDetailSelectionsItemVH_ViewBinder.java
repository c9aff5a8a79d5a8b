/*
 * Supplies the unbinder for FZTVDetailSelectionsItemVH: bind delegates to createUnbinder, which
 * wraps the target, finder and source in a new FZTVDetailSelectionsItemVHUnbinder.
 */
package refactor.business.tv.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVDetailSelectionsItemVH_ViewBinder implements ViewBinder<FZTVDetailSelectionsItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZTVDetailSelectionsItemVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZTVDetailSelectionsItemVH view, Object source) {
    return new FZTVDetailSelectionsItemVHUnbinder<>(view, finder, source);
  }
}
