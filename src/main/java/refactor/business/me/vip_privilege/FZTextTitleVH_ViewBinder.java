/*
 * Creates the Butter Knife view binding object for the FZTextTitleVH row.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTextTitleVH_ViewBinder implements ViewBinder<FZTextTitleVH> {
  @Override
  public Unbinder bind(Finder finder, final FZTextTitleVH target, Object source) {
    // Returns that row binding as the Unbinder.
    return new FZTextTitleVH_ViewBinding<>(target, finder, source);
  }
}
