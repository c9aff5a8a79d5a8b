/*
 * Butter Knife binder for FZLCRankHeaderItemVH: bind wraps the target, finder and source in an
 * FZLCRankHeaderItemVH_ViewBinding and returns it.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCRankHeaderItemVH_ViewBinder implements ViewBinder<FZLCRankHeaderItemVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCRankHeaderItemVH target, Object source) {
    return new FZLCRankHeaderItemVH_ViewBinding<>(target, finder, source);
  }
}
