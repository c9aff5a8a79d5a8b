/*
 * Butter Knife binder for FZMedalVH: bind returns a new FZMedalVH_Unbinder wrapping the target,
 * finder and source.
 */
package refactor.business.main.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZMedalVH_ViewBinder implements ViewBinder<FZMedalVH> {
  @Override
  public Unbinder bind(Finder finder, FZMedalVH target, Object source) {
    return new FZMedalVH_Unbinder<>(target, finder, source);
  }
}
