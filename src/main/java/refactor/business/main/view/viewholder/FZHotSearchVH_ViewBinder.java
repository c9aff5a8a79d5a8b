/*
 * Butter Knife binder for FZHotSearchVH: bind creates and returns a FZHotSearchVH_Unbinder for the
 * target, finder and source.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZHotSearchVH_ViewBinder implements ViewBinder<FZHotSearchVH> {
  @Override
  public Unbinder bind(Finder finder, FZHotSearchVH target, Object source) {
    return new FZHotSearchVH_Unbinder<>(target, finder, source);
  }
}
