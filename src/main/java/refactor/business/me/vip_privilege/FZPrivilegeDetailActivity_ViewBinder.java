/*
 * Creates the Butter Knife view binding object for the privilege detail activity.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPrivilegeDetailActivity_ViewBinder implements ViewBinder<FZPrivilegeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final FZPrivilegeDetailActivity target, Object source) {
    // The returned Unbinder is the binding instance for this target.
    return new FZPrivilegeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
