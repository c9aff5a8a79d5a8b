/*
 * Butter Knife binder for FZLCRankHeaderVH: bind builds an FZLCRankHeaderVH_ViewBinding for the
 * target and returns it.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCRankHeaderVH_ViewBinder implements ViewBinder<FZLCRankHeaderVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCRankHeaderVH target, Object source) {
    return new FZLCRankHeaderVH_ViewBinding<>(target, finder, source);
  }
}
