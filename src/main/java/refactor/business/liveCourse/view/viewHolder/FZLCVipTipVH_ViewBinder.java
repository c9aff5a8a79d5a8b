/*
 * Butter Knife binder for FZLCVipTipVH: bind returns a new FZLCVipTipVH_ViewBinding built from the
 * target, finder and source.
 */
package refactor.business.liveCourse.view.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLCVipTipVH_ViewBinder implements ViewBinder<FZLCVipTipVH> {
  @Override
  public Unbinder bind(Finder finder, FZLCVipTipVH target, Object source) {
    return new FZLCVipTipVH_ViewBinding<>(target, finder, source);
  }
}
