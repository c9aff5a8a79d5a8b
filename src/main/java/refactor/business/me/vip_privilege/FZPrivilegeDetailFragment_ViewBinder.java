/*
 * Creates the Butter Knife view binding object for the privilege detail fragment.
 */
package refactor.business.me.vip_privilege;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZPrivilegeDetailFragment_ViewBinder implements ViewBinder<FZPrivilegeDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, final FZPrivilegeDetailFragment target, Object source) {
    // The returned Unbinder is the binding instance for this target.
    return new FZPrivilegeDetailFragment_ViewBinding<>(target, finder, source);
  }
}
