/*
 * Butter Knife binder for the visitor row holder; it delegates the view lookup for an FZVisitorVH
 * to FZVisitorVH_Unbinder.
 */
package refactor.business.me.visitor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZVisitorVH_ViewBinder implements ViewBinder<FZVisitorVH> {
  @Override
  public Unbinder bind(Finder finder, FZVisitorVH target, Object source) {
    // The returned Unbinder is what the caller keeps in order to release the bound views later.
    return new FZVisitorVH_Unbinder<>(target, finder, source);
  }
}
