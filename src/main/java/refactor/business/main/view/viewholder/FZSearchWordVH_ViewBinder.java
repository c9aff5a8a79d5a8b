/*
 * Butter Knife binder for FZSearchWordVH: bind returns a new FZSearchWordVH_Unbinder built from
 * the target, finder and source.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSearchWordVH_ViewBinder implements ViewBinder<FZSearchWordVH> {
  @Override
  public Unbinder bind(Finder finder, FZSearchWordVH target, Object source) {
    return new FZSearchWordVH_Unbinder<>(target, finder, source);
  }
}
