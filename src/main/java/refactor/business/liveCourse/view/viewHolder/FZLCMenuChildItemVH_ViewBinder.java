package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns an unbinder built from the target, finder and source so that FZLCMenuChildItemVH fields
 * can be bound and released.
 */
public final class FZLCMenuChildItemVH_ViewBinder implements ViewBinder<FZLCMenuChildItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCMenuChildItemVH target, Object source) {
    return new FZLCMenuChildItemVHUnbinder<>(target, finder, source);
  }
}
