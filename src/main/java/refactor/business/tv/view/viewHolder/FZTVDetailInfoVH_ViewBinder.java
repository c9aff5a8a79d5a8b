/*
 * Supplies the unbinder for FZTVDetailInfoVH: bind delegates to createUnbinder, which wraps the
 * target, finder and source in a new FZTVDetailInfoVHUnbinder.
 */
package refactor.business.tv.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTVDetailInfoVH_ViewBinder implements ViewBinder<FZTVDetailInfoVH> {
  @Override
  public Unbinder bind(Finder finder, FZTVDetailInfoVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, FZTVDetailInfoVH view, Object source) {
    return new FZTVDetailInfoVHUnbinder<>(view, finder, source);
  }
}
