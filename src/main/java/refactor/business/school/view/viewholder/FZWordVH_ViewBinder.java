/*
 * Butter Knife binder for FZWordVH: bind goes through bindWordVh, which returns a new
 * FZWordVH_Unbinder built from the target, finder and source.
 */
package refactor.business.school.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZWordVH_ViewBinder implements ViewBinder<FZWordVH> {
  @Override
  public Unbinder bind(Finder finder, FZWordVH target, Object source) {
    return bindWordVh(finder, target, source);
  }

  public Unbinder bindWordVh(Finder finder, FZWordVH target, Object source) {
    return new FZWordVH_Unbinder<>(target, finder, source);
  }
}
