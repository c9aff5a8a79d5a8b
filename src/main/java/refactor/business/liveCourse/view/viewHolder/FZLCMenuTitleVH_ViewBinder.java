/*
 * Butter Knife binder for FZLCMenuTitleVH: bind creates an FZLCMenuTitleVH_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCMenuTitleVH_ViewBinder implements ViewBinder<FZLCMenuTitleVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCMenuTitleVH target, Object source) {
    return new FZLCMenuTitleVH_ViewBinding<>(target, finder, source);
  }
}
