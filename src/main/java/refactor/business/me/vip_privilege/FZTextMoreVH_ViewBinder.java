/*
 * Creates the Butter Knife view binding object for the FZTextMoreVH row.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZTextMoreVH_ViewBinder implements ViewBinder<FZTextMoreVH> {
  @Override
  public Unbinder bind(Finder finder, final FZTextMoreVH target, Object source) {
    // Returns that row binding as the Unbinder.
    return new FZTextMoreVH_ViewBinding<>(target, finder, source);
  }
}
