/*
 * Supplies the unbinder for FZTVDetailSelectionsVH: bind delegates to createUnbinder, which wraps
 * the target, finder and source in a new FZTVDetailSelectionsVHUnbinder.
 */
package refactor.business.tv.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVDetailSelectionsVH_ViewBinder implements ViewBinder<FZTVDetailSelectionsVH> {
  @Override
  public Unbinder bind(Finder finder, FZTVDetailSelectionsVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZTVDetailSelectionsVH view, Object source) {
    return new FZTVDetailSelectionsVHUnbinder<>(view, finder, source);
  }
}
