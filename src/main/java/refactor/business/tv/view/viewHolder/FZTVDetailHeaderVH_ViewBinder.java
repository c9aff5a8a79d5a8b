/*
 * Supplies the unbinder for FZTVDetailHeaderVH: bind delegates to createUnbinder, which wraps the
 * target, finder and source in a new FZTVDetailHeaderVHUnbinder.
 */
package refactor.business.tv.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVDetailHeaderVH_ViewBinder implements ViewBinder<FZTVDetailHeaderVH> {
  @Override
  public Unbinder bind(Finder finder, FZTVDetailHeaderVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZTVDetailHeaderVH view, Object source) {
    return new FZTVDetailHeaderVHUnbinder<>(view, finder, source);
  }
}
