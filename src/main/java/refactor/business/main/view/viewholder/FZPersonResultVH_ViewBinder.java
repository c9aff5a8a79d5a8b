/*
 * Butter Knife binder for FZPersonResultVH: bind wraps the target, finder and source in a new
 * FZPersonResultVH_Unbinder and returns it.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPersonResultVH_ViewBinder implements ViewBinder<FZPersonResultVH> {
  @Override
  public Unbinder bind(Finder finder, FZPersonResultVH target, Object source) {
    return new FZPersonResultVH_Unbinder<>(target, finder, source);
  }
}
